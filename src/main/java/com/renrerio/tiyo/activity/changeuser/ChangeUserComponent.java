/*
 * Dagger component in activity scope that takes app-wide bindings from AppComponent, adds
 * ChangeUserModule's bindings, and injects them into ChangeUserActivity.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChangeUserModule.class)
public interface ChangeUserComponent {
    void inject(ChangeUserActivity activity);
}
