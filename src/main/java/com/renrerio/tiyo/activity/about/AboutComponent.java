/*
 * Dagger component for the about screen: it combines AboutModule with bindings from AppComponent,
 * and inject fills in AboutActivity's injected members.
 */
package com.renrerio.tiyo.activity.about;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope  //如不使用 AppComponent 依赖,请删除
@Component(modules = AboutModule.class, dependencies = AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);
}
