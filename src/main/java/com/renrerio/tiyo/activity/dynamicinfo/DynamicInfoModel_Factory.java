/*
 * Dagger factory for DynamicInfoModel. get() takes a repository manager from its provider and
 * constructs a new model on every call, with no caching here. Any reuse within an activity comes
 * from the component's scoping.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicInfoModel_Factory implements Factory<DynamicInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DynamicInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DynamicInfoModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DynamicInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The repository manager is fetched at construction time, not earlier.
    return new DynamicInfoModel(repositoryManagerProvider.get());
  }

  public static DynamicInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DynamicInfoModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model directly from a repository manager already in hand, without any provider.
   */
  public static DynamicInfoModel newDynamicInfoModel(IRepositoryManager repositoryManager) {
    return new DynamicInfoModel(repositoryManager);
  }
}
