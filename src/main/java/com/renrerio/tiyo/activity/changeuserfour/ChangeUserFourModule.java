/*
 * Holds the view given at construction and supplies it, together with the injected
 * ChangeUserFourModel, as activity-scoped contract bindings.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeUserFourModule {
    private ChangeUserFourContract.View view;

    public ChangeUserFourModule(ChangeUserFourContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeUserFourContract.View provideChangeUserFourView() {
        return view;
    }

    @ActivityScope
    @Provides
    ChangeUserFourContract.Model provideChangeUserFourModel(ChangeUserFourModel model) {
        return model;
    }
}
