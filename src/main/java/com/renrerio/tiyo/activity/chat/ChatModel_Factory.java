/*
 * Dagger factory for ChatModel that keeps a repository-manager provider and builds a new model
 * from it on each get(). create wraps the provider, provideInstance resolves it and constructs,
 * and newChatModel constructs from a manager that is already resolved.
 */
package com.renrerio.tiyo.activity.chat;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatModel_Factory implements Factory<ChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChatModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChatModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is resolved at this point, once for each model created.
    return new ChatModel(repositoryManagerProvider.get());
  }

  public static ChatModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatModel_Factory(repositoryManagerProvider);
  }

  public static ChatModel newChatModel(IRepositoryManager repositoryManager) {
    return new ChatModel(repositoryManager);
  }
}
