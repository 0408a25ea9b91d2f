/*
 * Adapts ChatModule's ChatContract.Model provider method to Dagger's Factory interface. Each get()
 * pulls a ChatModel from the injected Provider, passes it to module.provideChatModel, and returns
 * the result. The static helpers allow the same call without creating a factory, and a null result
 * from the module is rejected.
 */
package com.renrerio.tiyo.activity.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatModelFactory implements Factory<ChatContract.Model> {
  private final ChatModule module;

  /**
   * Asked again on every get(), so the returned model is whatever this provider supplies on each
   * call, whether shared or fresh.
   */
  private final Provider<ChatModel> modelProvider;

  public ChatModule_ProvideChatModelFactory(ChatModule module, Provider<ChatModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChatContract.Model provideInstance(ChatModule module, Provider<ChatModel> modelProvider) {
    // The ChatModel is fetched before the module method runs, so a failure in that provider
    // surfaces here, not inside ChatModule.
    return proxyProvideChatModel(module, modelProvider.get());
  }

  public static ChatModule_ProvideChatModelFactory create(
      ChatModule module, Provider<ChatModel> modelProvider) {
    return new ChatModule_ProvideChatModelFactory(module, modelProvider);
  }

  public static ChatContract.Model proxyProvideChatModel(ChatModule instance, ChatModel model) {
    // If provideChatModel returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideChatModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
