/*
 * Injects JuBaoInfoActivity from JuBaoInfoModule plus bindings exposed by AppComponent;
 * activity-scoped objects are shared within one component instance.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = JuBaoInfoModule.class, dependencies = AppComponent.class)
public interface JuBaoInfoComponent {
    void inject(JuBaoInfoActivity activity);
}
