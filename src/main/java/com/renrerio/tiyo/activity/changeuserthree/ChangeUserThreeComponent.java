/*
 * Activity-scoped Dagger component. It takes shared dependencies from AppComponent and this
 * screen's View and Model from ChangeUserThreeModule.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ChangeUserThreeModule.class)
public interface ChangeUserThreeComponent {
    void inject(ChangeUserThreeActivity activity);
}
