/*
 * Dagger module that hands the activity-scoped graph the view it was constructed with, binds
 * ChangeUserModel as the contract's Model, and builds the image adapter.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ChangeUserModule {
    /**
     * Set once in the constructor. It serves both as the provided view and as the source of the
     * adapter's context.
     */
    private ChangeUserContract.View view;

    public ChangeUserModule(ChangeUserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeUserContract.View provideChangeUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeUserContract.Model provideChangeUserModel(ChangeUserModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    AddImgAdapter provideAddImgAdapter() {
        // Starts the adapter on a fresh empty list. view.getmContext() is read when the adapter is
        // provided, not when the module is built.
        return new AddImgAdapter(new ArrayList<>(), view.getmContext());
    }
}
