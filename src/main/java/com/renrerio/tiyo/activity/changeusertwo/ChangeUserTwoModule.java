/*
 * Supplies the nickname screen's view and model to Dagger under activity scope, with the view
 * taken from the activity that builds the module.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChangeUserTwoModule {
    private ChangeUserTwoContract.View view;

    /**
     * 构建ChangeUserTwoModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link ChangeUserTwoPresenter}
     */
    public ChangeUserTwoModule(ChangeUserTwoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeUserTwoContract.View provideChangeUserTwoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeUserTwoContract.Model provideChangeUserTwoModel(ChangeUserTwoModel model) {
        return model;
    }
}
