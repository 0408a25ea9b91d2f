/*
 * Dagger component for the web screen: it takes app-wide bindings from AppComponent, adds
 * WebModule's bindings, and injects them into WebActivity.
 */
package com.renrerio.tiyo.activity.web;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * 注入器：依赖 AppComponent，由 WebModule 提供依赖，注入到 WebActivity 中。
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WebModule.class)
public interface WebComponent {
    void inject(WebActivity activity);
}
