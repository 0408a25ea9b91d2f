package com.renrerio.tiyo.arms.base;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Gives every model the backend service, taken from the repository manager.
 */
public class ModelApiImpl extends BaseModel {
    protected MService mService;

    public ModelApiImpl(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mService = repositoryManager.obtainRetrofitService(MService.class);
    }
}
