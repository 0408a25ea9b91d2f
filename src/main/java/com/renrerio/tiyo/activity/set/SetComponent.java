/*
 * Dagger component for the settings screen, joining AppComponent's shared bindings with
 * SetModule's view and model.
 */
package com.renrerio.tiyo.activity.set;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetModule.class)
public interface SetComponent {
    void inject(SetActivity activity);
}
