/*
 * Dagger module for the screen. It returns the View given to its constructor and binds the Model
 * interface to the injected ChangeUserThreeModel.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChangeUserThreeModule {

    /**
     * Set once in the constructor; every View request returns this same object.
     */
    private ChangeUserThreeContract.View view;
    /**
     * 构建ChangeUserThreeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeUserThreeModule(ChangeUserThreeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeUserThreeContract.View provideChangeUserThreeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeUserThreeContract.Model provideChangeUserThreeModel(ChangeUserThreeModel model) {
        return model;
    }
}
