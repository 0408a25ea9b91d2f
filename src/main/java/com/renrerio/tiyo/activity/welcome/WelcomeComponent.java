/*
 * Dagger component for the welcome screen: it combines AppComponent's bindings with
 * WelcomeModule's and injects them into WelcomeActivity through inject.
 */
package com.renrerio.tiyo.activity.welcome;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * 注入器：依赖 AppComponent，由 WelcomeModule 提供依赖，注入到 WelcomeActivity 中。
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WelcomeModule.class)
public interface WelcomeComponent {

    void inject(WelcomeActivity activity);


}
