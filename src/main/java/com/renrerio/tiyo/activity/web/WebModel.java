/*
 * Activity-scoped model for the web screen that adds no requests of its own and only hands the
 * repository manager to MyBaseModel.
 */
package com.renrerio.tiyo.activity.web;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class WebModel extends MyBaseModel implements WebContract.Model {

    @Inject
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
