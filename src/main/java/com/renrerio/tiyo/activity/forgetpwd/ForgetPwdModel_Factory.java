/*
 * Builds ForgetPwdModel instances from an IRepositoryManager Provider. get() and the static
 * provideInstance take a manager from the Provider on each call and pass it to a new model, so
 * every call yields a separate model. newForgetPwdModel does the same with a manager passed in
 * directly.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdModel_Factory implements Factory<ForgetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ForgetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ForgetPwdModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ForgetPwdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A new model is created on every call; any sharing comes from the scope on the module's
    // provides method, not from here.
    return new ForgetPwdModel(repositoryManagerProvider.get());
  }

  public static ForgetPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ForgetPwdModel_Factory(repositoryManagerProvider);
  }

  public static ForgetPwdModel newForgetPwdModel(IRepositoryManager repositoryManager) {
    return new ForgetPwdModel(repositoryManager);
  }
}
