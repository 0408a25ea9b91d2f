/*
 * Supplies this screen's contract bindings: the View instance handed to the constructor, and
 * ChangeUserOneModel as the Model implementation.
 */
package com.renrerio.tiyo.activity.changeUserone;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeUserOneModule {
    private ChangeUserOneContract.View view;

    /**
     * 构建ChangeUserOneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeUserOneModule(ChangeUserOneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeUserOneContract.View provideChangeUserOneView() {
        // Returns whatever was passed to the constructor. If that was null, the provision check in
        // the View factory throws.
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeUserOneContract.Model provideChangeUserOneModel(ChangeUserOneModel model) {
        return model;
    }
}
