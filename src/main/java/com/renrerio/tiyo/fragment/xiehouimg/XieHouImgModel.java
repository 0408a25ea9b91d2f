/*
 * Model for the image page that declares no requests of its own and only passes the repository
 * manager on to MyBaseModel.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class XieHouImgModel extends MyBaseModel implements XieHouImgContract.Model {
    @Inject
    public XieHouImgModel(IRepositoryManager repositoryManager) {
         super(repositoryManager);
    }
}
