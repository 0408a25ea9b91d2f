/*
 * Makes ChangePwdModel instances for the injection graph: get() takes an IRepositoryManager from
 * the held provider and builds a new model on every call. The static create builds the factory
 * from a provider, and newChangePwdModel builds a model directly.
 */
package com.renrerio.tiyo.activity.changepwd;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdModel_Factory implements Factory<ChangePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangePwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangePwdModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangePwdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // No caching happens here, so two get() calls return two distinct models.
    return new ChangePwdModel(repositoryManagerProvider.get());
  }

  public static ChangePwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangePwdModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes an already resolved repository manager, for callers that have no provider.
   */
  public static ChangePwdModel newChangePwdModel(IRepositoryManager repositoryManager) {
    return new ChangePwdModel(repositoryManager);
  }
}
