/*
 * Declares an activity-scoped Dagger component that uses MyDynamicModule plus AppComponent's
 * bindings to inject MyDynamicActivity.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyDynamicModule.class, dependencies = AppComponent.class)
public interface MyDynamicComponent {
  void inject(MyDynamicActivity activity);
}
