/*
 * Dagger component for the register screen, built from RegisterModule and AppComponent, that
 * injects a RegisterActivity.
 */
package com.renrerio.tiyo.activity.register;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * 注册
 */
@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
