/*
 * Joins AppComponent's bindings with BlackListModule's under activity scope in order to inject
 * BlackListActivity.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BlackListModule.class)
public interface BlackListComponent {
  void inject(BlackListActivity activity);
}
