/*
 * Activity-scoped Dagger component that combines ChangeUserOneModule with AppComponent's bindings
 * to inject ChangeUserOneActivity.
 */
package com.renrerio.tiyo.activity.changeUserone;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangeUserOneModule.class, dependencies = AppComponent.class)
public interface ChangeUserOneComponent {
   void inject(ChangeUserOneActivity activity);
}
