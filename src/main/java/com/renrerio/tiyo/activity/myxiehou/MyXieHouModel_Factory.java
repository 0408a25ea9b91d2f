/*
 * Builds MyXieHouModel instances for Dagger. get and provideInstance take the repository manager
 * from the stored provider at call time, while newMyXieHouModel uses one the caller already holds.
 * create only wraps the provider and builds nothing yet.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyXieHouModel_Factory implements Factory<MyXieHouModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyXieHouModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyXieHouModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MyXieHouModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read on every call, and no model is cached here, so each get constructs a
    // new model.
    return new MyXieHouModel(repositoryManagerProvider.get());
  }

  public static MyXieHouModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyXieHouModel_Factory(repositoryManagerProvider);
  }

  public static MyXieHouModel newMyXieHouModel(IRepositoryManager repositoryManager) {
    return new MyXieHouModel(repositoryManager);
  }
}
