/*
 * Dagger component in ActivityScope that joins AppComponent bindings with QuanModule so it can
 * inject a QuanFragment.
 */
package com.renrerio.tiyo.fragment.quan;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QuanModule.class)
public interface QuanComponent {
    void inject(QuanFragment fragment);
}
