/*
 * Dagger factory for QuanDynamicModel: it takes the repository manager from its provider and
 * passes it to the model's constructor. get() keeps nothing and builds a new model on every call;
 * newQuanDynamicModel does the same from an already resolved manager.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuanDynamicModel_Factory implements Factory<QuanDynamicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QuanDynamicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QuanDynamicModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static QuanDynamicModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked on each call, not when the factory is created.
    return new QuanDynamicModel(repositoryManagerProvider.get());
  }

  public static QuanDynamicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuanDynamicModel_Factory(repositoryManagerProvider);
  }

  public static QuanDynamicModel newQuanDynamicModel(IRepositoryManager repositoryManager) {
    return new QuanDynamicModel(repositoryManager);
  }
}
