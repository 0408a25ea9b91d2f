/*
 * Dagger component for MainActivity, depending on AppComponent and MainModule, scoped per
 * activity.
 */
package com.renrerio.tiyo.activity.main;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
