/*
 * Factory for HuoDongModel. get() and provideInstance ask the provider for a repository manager
 * and construct a new model on every call, so any reuse of one model comes from whatever holds
 * this factory, not from the factory itself. newHuoDongModel does the same from a manager already
 * in hand.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuoDongModel_Factory implements Factory<HuoDongModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HuoDongModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HuoDongModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static HuoDongModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HuoDongModel(repositoryManagerProvider.get());
  }

  public static HuoDongModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HuoDongModel_Factory(repositoryManagerProvider);
  }

  public static HuoDongModel newHuoDongModel(IRepositoryManager repositoryManager) {
    return new HuoDongModel(repositoryManager);
  }
}
