/*
 * Supplies WriteDynamicModel instances from a repository manager provider. get() reads the
 * provider and makes a new model on every call, and newWriteDynamicModel does the same from a
 * ready manager.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteDynamicModel_Factory implements Factory<WriteDynamicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WriteDynamicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WriteDynamicModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static WriteDynamicModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WriteDynamicModel(repositoryManagerProvider.get());
  }

  public static WriteDynamicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Stores the provider unread; the manager is fetched only when a model is built.
    return new WriteDynamicModel_Factory(repositoryManagerProvider);
  }

  public static WriteDynamicModel newWriteDynamicModel(IRepositoryManager repositoryManager) {
    return new WriteDynamicModel(repositoryManager);
  }
}
