/*
 * Dagger component that injects WriteDynamicActivity, taking app-wide bindings from AppComponent
 * and screen bindings from WriteDynamicModule.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WriteDynamicModule.class)
public interface WriteDynamicComponent {
    void inject(WriteDynamicActivity activity);
}
