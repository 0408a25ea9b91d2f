/*
 * Holds the settings view passed in at construction and exposes it and SetModel as the screen's
 * contract types, both bound in activity scope.
 */
package com.renrerio.tiyo.activity.set;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SetModule {
    private SetContract.View view;

    public SetModule(SetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetContract.View provideSetView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SetContract.Model provideSetModel(SetModel model) {
        return model;
    }
}
