/*
 * Creates MyDynamicModel objects. get asks the stored provider for an IRepositoryManager on each
 * call and builds a new model from it. The static newMyDynamicModel builds one from a manager
 * already in hand. This class keeps no instance.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicModel_Factory implements Factory<MyDynamicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyDynamicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyDynamicModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MyDynamicModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyDynamicModel(repositoryManagerProvider.get());
  }

  // Only stores the provider; nothing is requested from it until get is called.
  public static MyDynamicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyDynamicModel_Factory(repositoryManagerProvider);
  }

  public static MyDynamicModel newMyDynamicModel(IRepositoryManager repositoryManager) {
    return new MyDynamicModel(repositoryManager);
  }
}
