/*
 * Activity-scoped Dagger component that uses AppComponent's objects and BindThirdModule to inject
 * BindThirdActivity.
 */
package com.renrerio.tiyo.activity.bindthird;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = BindThirdModule.class, dependencies = AppComponent.class)
public interface BindThirdComponent {
	void inject(BindThirdActivity activity);
}
