/*
 * Dagger factory that builds ChangeUserThreeModel from an IRepositoryManager provider. get()
 * delegates to provideInstance, which reads the provider and constructs a new model on every call.
 * The static create and newChangeUserThreeModel methods let callers obtain the factory or build
 * the model directly.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserThreeModel_Factory implements Factory<ChangeUserThreeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeUserThreeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangeUserThreeModel get() {
    // Each call gives a fresh model; this class keeps no instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangeUserThreeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserThreeModel(repositoryManagerProvider.get());
  }

  public static ChangeUserThreeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserThreeModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from an existing repository manager, with no provider involved.
   */
  public static ChangeUserThreeModel newChangeUserThreeModel(IRepositoryManager repositoryManager) {
    return new ChangeUserThreeModel(repositoryManager);
  }
}
