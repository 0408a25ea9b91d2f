/*
 * Creates CodeLoginModel from an IRepositoryManager: get and provideInstance pull the manager from
 * its provider and build a model, while newCodeLoginModel takes a manager directly.
 */
package com.renrerio.tiyo.activity.codelogin;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginModel_Factory implements Factory<CodeLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CodeLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CodeLoginModel get() {
    // Nothing is cached here, so each get yields a new CodeLoginModel built with the manager the
    // provider returns at that moment.
    return provideInstance(repositoryManagerProvider);
  }

  public static CodeLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CodeLoginModel(repositoryManagerProvider.get());
  }

  public static CodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CodeLoginModel_Factory(repositoryManagerProvider);
  }

  public static CodeLoginModel newCodeLoginModel(IRepositoryManager repositoryManager) {
    return new CodeLoginModel(repositoryManager);
  }
}
