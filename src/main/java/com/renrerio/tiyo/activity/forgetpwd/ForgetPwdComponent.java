/*
 * Activity-scoped component that combines the AppComponent and ForgetPwdModule bindings to inject
 * a ForgetPwdActivity.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPwdModule.class)
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);
}
