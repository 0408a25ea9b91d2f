/*
 * Dagger factory for QuanModel that resolves the repository manager from its provider and calls
 * the model's constructor. The factory keeps no instance itself.
 */
package com.renrerio.tiyo.fragment.quan;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuanModel_Factory implements Factory<QuanModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QuanModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QuanModel get() {
    // Every call resolves the provider again and returns a new QuanModel.
    return provideInstance(repositoryManagerProvider);
  }

  public static QuanModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuanModel(repositoryManagerProvider.get());
  }

  public static QuanModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuanModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model from an already resolved repository manager, skipping the provider.
   */
  public static QuanModel newQuanModel(IRepositoryManager repositoryManager) {
    return new QuanModel(repositoryManager);
  }
}
