/*
 * Factory that builds BindThirdModel objects from a repository-manager provider.
 */
package com.renrerio.tiyo.activity.bindthird;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindThirdModel_Factory implements Factory<BindThirdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BindThirdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BindThirdModel get() {
    // Each get call constructs a new BindThirdModel with a repository manager fetched from the
    // provider at that moment.
    return provideInstance(repositoryManagerProvider);
  }

  public static BindThirdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BindThirdModel(repositoryManagerProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get is called.
   */
  public static BindThirdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BindThirdModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model from a repository manager that is already at hand, skipping the provider.
   */
  public static BindThirdModel newBindThirdModel(IRepositoryManager repositoryManager) {
    return new BindThirdModel(repositoryManager);
  }
}
