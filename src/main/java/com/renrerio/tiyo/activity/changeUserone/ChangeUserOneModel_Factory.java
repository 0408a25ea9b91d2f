/*
 * Constructs ChangeUserOneModel instances for Dagger from a provider of IRepositoryManager.
 */
package com.renrerio.tiyo.activity.changeUserone;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserOneModel_Factory implements Factory<ChangeUserOneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeUserOneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangeUserOneModel get() {
    // Each get() builds a new model with a freshly fetched repository manager, so any reuse must
    // come from whatever wraps this factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangeUserOneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserOneModel(repositoryManagerProvider.get());
  }

  public static ChangeUserOneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeUserOneModel_Factory(repositoryManagerProvider);
  }

  /**
   * Variant for callers that already hold a resolved IRepositoryManager rather than a provider.
   */
  public static ChangeUserOneModel newChangeUserOneModel(IRepositoryManager repositoryManager) {
    return new ChangeUserOneModel(repositoryManager);
  }
}
