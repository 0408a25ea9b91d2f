/*
 * Dagger factory for the ChatAdapter binding: every get() calls the module's provideChatAdapter
 * and rejects a null result. It holds the module instead of providers because the module method
 * supplies the adapter itself.
 */
package com.renrerio.tiyo.activity.chat;

import com.renrerio.tiyo.im.my.ChatAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatAdapterFactory implements Factory<ChatAdapter> {
  private final ChatModule module;

  public ChatModule_ProvideChatAdapterFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatAdapter get() {
    return provideInstance(module);
  }

  public static ChatAdapter provideInstance(ChatModule module) {
    return proxyProvideChatAdapter(module);
  }

  public static ChatModule_ProvideChatAdapterFactory create(ChatModule module) {
    return new ChatModule_ProvideChatAdapterFactory(module);
  }

  public static ChatAdapter proxyProvideChatAdapter(ChatModule instance) {
    // Throws a NullPointerException with this message if the module method returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideChatAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
