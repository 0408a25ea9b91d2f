/*
 * Activity-scoped Dagger component that combines LoginHomeModule with the objects AppComponent
 * exposes, in order to inject LoginHomeActivity.
 */
package com.renrerio.tiyo.activity.loginhome;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * <pre>
 * @description dagger2组件注入的对象
 * </pre>
 */

@ActivityScope
@Component(modules = LoginHomeModule.class, dependencies = AppComponent.class)
public interface LoginHomeComponent {
    void inject(LoginHomeActivity activity);
}
