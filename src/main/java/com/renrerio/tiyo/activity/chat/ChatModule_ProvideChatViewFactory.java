/*
 * Adapts ChatModule's provideChatView method to Dagger's Factory interface. get() calls the module
 * each time and returns its ChatContract.View. A null result is rejected.
 */
package com.renrerio.tiyo.activity.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;

  public ChatModule_ProvideChatViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    return provideInstance(module);
  }

  public static ChatContract.View provideInstance(ChatModule module) {
    return proxyProvideChatView(module);
  }

  public static ChatModule_ProvideChatViewFactory create(ChatModule module) {
    return new ChatModule_ProvideChatViewFactory(module);
  }

  /**
   * The module supplies the view with no arguments; a null return throws NullPointerException with
   * the given message, not a null injection.
   */
  public static ChatContract.View proxyProvideChatView(ChatModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
