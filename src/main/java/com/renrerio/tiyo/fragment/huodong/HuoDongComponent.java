/*
 * Dagger component, scoped by @ActivityScope, that combines AppComponent's bindings with
 * HuoDongModule and fills a HuoDongFragment's injected fields.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HuoDongModule.class)
public interface HuoDongComponent {
    void inject(HuoDongFragment fragment);
}
