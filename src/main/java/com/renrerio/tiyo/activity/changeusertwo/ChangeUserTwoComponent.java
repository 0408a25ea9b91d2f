/*
 * Dagger component for the nickname-and-birthday screen, combining its module with AppComponent
 * dependencies under activity scope.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangeUserTwoModule.class, dependencies = AppComponent.class)
public interface ChangeUserTwoComponent {
    void inject(ChangeUserTwoActivity activity);
}
