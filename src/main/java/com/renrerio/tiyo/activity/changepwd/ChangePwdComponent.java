/*
 * Activity-scoped Dagger component that builds the change-password graph from ChangePwdModule plus
 * the bindings AppComponent exposes, then injects ChangePwdActivity.
 */
package com.renrerio.tiyo.activity.changepwd;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePwdModule.class, dependencies = AppComponent.class)
public interface ChangePwdComponent {
    void inject(ChangePwdActivity activity);
}
