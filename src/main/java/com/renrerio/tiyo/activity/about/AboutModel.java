/*
 * Model for the about screen with no methods of its own. Dagger builds it with the repository
 * manager, which passes straight to the base class, and it is marked activity scoped.
 */
package com.renrerio.tiyo.activity.about;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends MyBaseModel implements AboutContract.Model{

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
