/*
 * Dagger factory that builds RegisterModel instances from an IRepositoryManager provider; get,
 * provideInstance and newRegisterModel each construct a fresh model, while create only wraps the
 * provider.
 */
package com.renrerio.tiyo.activity.register;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 注册
 */
public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RegisterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegisterModel get() {
    // Nothing is cached here: every get reads the provider again and returns a new RegisterModel.
    return provideInstance(repositoryManagerProvider);
  }

  public static RegisterModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RegisterModel(repositoryManagerProvider.get());
  }

  public static RegisterModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider);
  }

  public static RegisterModel newRegisterModel(IRepositoryManager repositoryManager) {
    return new RegisterModel(repositoryManager);
  }
}
