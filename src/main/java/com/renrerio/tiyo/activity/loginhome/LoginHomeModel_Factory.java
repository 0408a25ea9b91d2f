/*
 * Dagger factory for LoginHomeModel. get builds a new model from the repository manager provider
 * on every call, while the static helpers either create the factory or build a model from a
 * manager already in hand.
 */
package com.renrerio.tiyo.activity.loginhome;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginHomeModel_Factory implements Factory<LoginHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginHomeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static LoginHomeModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The manager is taken from the provider when the model is built, not when the factory is
    // created, so each call reads the provider again.
    return new LoginHomeModel(repositoryManagerProvider.get());
  }

  public static LoginHomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginHomeModel_Factory(repositoryManagerProvider);
  }

  public static LoginHomeModel newLoginHomeModel(IRepositoryManager repositoryManager) {
    return new LoginHomeModel(repositoryManager);
  }
}
