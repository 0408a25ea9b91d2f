/*
 * Declares the activity-scoped graph that injects JuBaoListActivity, built from JuBaoListModule
 * plus bindings taken from AppComponent.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = JuBaoListModule.class, dependencies = AppComponent.class)
public interface JuBaoListComponent {
    void inject(JuBaoListActivity activity);
}
