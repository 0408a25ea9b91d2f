/*
 * Activity-scoped Dagger component that fills a DynamicInfoActivity, using AppComponent for shared
 * objects and DynamicInfoModule for screen objects.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = DynamicInfoModule.class)
public interface DynamicInfoComponent {
  void inject(DynamicInfoActivity activity);
}
