/*
 * Creates ChangeUserTwoModel for Dagger from a repository-manager provider. get goes through the
 * static provideInstance, which asks the provider for a manager each time a model is built.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserTwoModel_Factory implements Factory<ChangeUserTwoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeUserTwoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangeUserTwoModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangeUserTwoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is resolved here, when the model is built, not when the factory is created.
    return new ChangeUserTwoModel(repositoryManagerProvider.get());
  }

  public static ChangeUserTwoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserTwoModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds directly from a manager that is already resolved, without using the provider.
   */
  public static ChangeUserTwoModel newChangeUserTwoModel(IRepositoryManager repositoryManager) {
    return new ChangeUserTwoModel(repositoryManager);
  }
}
