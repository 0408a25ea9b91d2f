/*
 * Injects the activity at activity scope, taking the view and model from ThreeManageModule and
 * app-wide objects from AppComponent.
 */
package com.renrerio.tiyo.activity.threemanage;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ThreeManageModule.class, dependencies = AppComponent.class)
public interface ThreeManageComponent {
    void inject(ThreeManageActivity activity);
}
