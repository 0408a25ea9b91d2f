/*
 * Dagger module that holds the screen's View, passed in at construction. It exposes that View and
 * DynamicInfoModel as the contract types the presenter needs.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class DynamicInfoModule {
    /**
     * The view is fixed for the module's lifetime and is returned as is by provideDynamicInfoView.
     */
    private DynamicInfoContract.View view;

    /**
     * 构建DynamicInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public DynamicInfoModule(DynamicInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DynamicInfoContract.View provideDynamicInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    DynamicInfoContract.Model provideDynamicInfoModel(DynamicInfoModel model) {
        return model;
    }
}
