/*
 * Creates ILikeModel instances. get reads an IRepositoryManager from the stored provider on every
 * call and constructs a new model with it, so get keeps no instance of its own. create wraps a
 * provider, and newILikeModel builds a model from a manager the caller already has.
 */
package com.renrerio.tiyo.activity.ilike;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ILikeModel_Factory implements Factory<ILikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ILikeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ILikeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ILikeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ILikeModel(repositoryManagerProvider.get());
  }

  public static ILikeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ILikeModel_Factory(repositoryManagerProvider);
  }

  /**
   * Unlike get, this makes no provider call, so the caller decides which repository manager the
   * model uses.
   */
  public static ILikeModel newILikeModel(IRepositoryManager repositoryManager) {
    return new ILikeModel(repositoryManager);
  }
}
