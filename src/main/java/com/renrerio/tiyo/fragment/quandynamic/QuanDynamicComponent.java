/*
 * Dagger component that combines AppComponent's app-wide bindings with QuanDynamicModule to inject
 * a QuanDynamicFragment.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QuanDynamicModule.class)
public interface QuanDynamicComponent {

    void inject(QuanDynamicFragment fragment);
}
