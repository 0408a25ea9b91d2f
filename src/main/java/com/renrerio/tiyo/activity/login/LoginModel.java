/*
 * Activity-scoped login model that adds nothing to MyBaseModel; Dagger builds it through the
 * injected constructor, passing the repository manager.
 */
package com.renrerio.tiyo.activity.login;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends MyBaseModel implements LoginContract.Model {
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
