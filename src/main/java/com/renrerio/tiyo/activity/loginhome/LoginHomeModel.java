/*
 * Activity-scoped model that adds nothing to MyBaseModel. It passes the repository manager
 * obtained through AppComponent up to the base class, so LoginHomeModule can bind it as the
 * contract Model.
 */
package com.renrerio.tiyo.activity.loginhome;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class LoginHomeModel extends MyBaseModel implements LoginHomeContract.Model {
    @Inject
    public LoginHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
