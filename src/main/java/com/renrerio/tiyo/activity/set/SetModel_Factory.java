/*
 * Creates SetModel objects by passing the repository manager from its provider to the constructor.
 * get builds a new model on each call. newSetModel does the same from a manager the caller already
 * has. Any scoping is applied outside this class.
 */
package com.renrerio.tiyo.activity.set;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetModel_Factory implements Factory<SetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SetModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SetModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetModel(repositoryManagerProvider.get());
  }

  public static SetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetModel_Factory(repositoryManagerProvider);
  }

  public static SetModel newSetModel(IRepositoryManager repositoryManager) {
    return new SetModel(repositoryManager);
  }
}
