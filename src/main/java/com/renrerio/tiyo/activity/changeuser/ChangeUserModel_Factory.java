/*
 * Dagger factory that builds a ChangeUserModel from a provider of IRepositoryManager.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserModel_Factory implements Factory<ChangeUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeUserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Creates a new model on every call and pulls a repository manager from the provider each time.
   * Keeping one instance per activity is up to whatever scoping wraps this factory.
   */
  @Override
  public ChangeUserModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangeUserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider without reading it; nothing is built until get() is called.
   */
  public static ChangeUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model from a repository manager already in hand, without going through a provider.
   */
  public static ChangeUserModel newChangeUserModel(IRepositoryManager repositoryManager) {
    return new ChangeUserModel(repositoryManager);
  }
}
