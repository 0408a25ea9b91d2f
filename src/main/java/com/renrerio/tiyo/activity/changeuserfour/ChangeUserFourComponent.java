/*
 * Declares an activity-scoped Dagger graph that joins ChangeUserFourModule with AppComponent's
 * exposed bindings and injects ChangeUserFourActivity.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangeUserFourModule.class, dependencies = AppComponent.class)
public interface ChangeUserFourComponent {
    void inject(ChangeUserFourActivity activity);
}
