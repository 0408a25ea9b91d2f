/*
 * Dagger component that builds MessageFragment's injected presenter and adapters from
 * MessageModule and the app-wide AppComponent.
 */
package com.renrerio.tiyo.fragment.message;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);
}
