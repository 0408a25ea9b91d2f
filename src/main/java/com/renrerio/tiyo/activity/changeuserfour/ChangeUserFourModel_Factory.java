/*
 * Creates ChangeUserFourModel objects for Dagger from one IRepositoryManager provider. get() hands
 * that provider to the static provideInstance, which resolves it and calls the model constructor.
 * create wraps a provider in a new factory, and newChangeUserFourModel takes a manager that is
 * already resolved.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserFourModel_Factory implements Factory<ChangeUserFourModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeUserFourModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangeUserFourModel get() {
    // Resolves the repository manager on every call, so each call returns a new model object.
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangeUserFourModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserFourModel(repositoryManagerProvider.get());
  }

  public static ChangeUserFourModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserFourModel_Factory(repositoryManagerProvider);
  }

  public static ChangeUserFourModel newChangeUserFourModel(
      IRepositoryManager repositoryManager) {
    // Direct path that skips the provider lookup when the manager is already at hand.
    return new ChangeUserFourModel(repositoryManager);
  }
}
