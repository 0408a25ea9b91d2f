/*
 * Activity-scoped Dagger component joining ChatModule with the app component; its one inject
 * method fills ChatActivity's presenter and adapter.
 */
package com.renrerio.tiyo.activity.chat;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChatModule.class, dependencies = AppComponent.class)
public interface ChatComponent {
  void inject(ChatActivity activity);
}
