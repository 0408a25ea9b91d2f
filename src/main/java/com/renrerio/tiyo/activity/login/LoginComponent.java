/*
 * Activity-scoped Dagger component that builds the login graph from LoginModule plus
 * AppComponent's bindings.
 */
package com.renrerio.tiyo.activity.login;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

}
