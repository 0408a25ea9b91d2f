/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with ILikeModule's in
 * order to inject an ILikeActivity.
 */
package com.renrerio.tiyo.activity.ilike;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ILikeModule.class)
public interface ILikeComponent {
    void inject(ILikeActivity activity);
}
