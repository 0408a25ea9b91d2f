/*
 * Activity-scoped Dagger component joining AppComponent with CodeLoginModule to inject
 * CodeLoginActivity.
 */
package com.renrerio.tiyo.activity.codelogin;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CodeLoginModule.class)
public interface CodeLoginComponent {
    void inject(CodeLoginActivity activity);
}
