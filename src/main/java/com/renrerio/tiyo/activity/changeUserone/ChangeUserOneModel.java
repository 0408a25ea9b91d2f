/*
 * Activity-scoped model for this screen. It declares no methods and only passes the injected
 * IRepositoryManager to MyBaseModel.
 */
package com.renrerio.tiyo.activity.changeUserone;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class ChangeUserOneModel extends MyBaseModel implements ChangeUserOneContract.Model {
    @Inject
    public ChangeUserOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
