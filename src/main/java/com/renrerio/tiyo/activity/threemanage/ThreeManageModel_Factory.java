/*
 * Creates ThreeManageModel instances using a repository manager taken from a provider.
 */
package com.renrerio.tiyo.activity.threemanage;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreeManageModel_Factory implements Factory<ThreeManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThreeManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ThreeManageModel get() {
    // Each get builds a new model; no instance is kept here.
    return provideInstance(repositoryManagerProvider);
  }

  public static ThreeManageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is queried when the model is created, not when the factory is built.
    return new ThreeManageModel(repositoryManagerProvider.get());
  }

  public static ThreeManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThreeManageModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes the repository manager directly, with no provider involved.
   */
  public static ThreeManageModel newThreeManageModel(IRepositoryManager repositoryManager) {
    return new ThreeManageModel(repositoryManager);
  }
}
