/*
 * Creates JuBaoInfoModel instances from a repository manager provider. get() asks the provider and
 * builds a new model on every call, and provideInstance does the same for callers that hold only
 * the provider.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JuBaoInfoModel_Factory implements Factory<JuBaoInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public JuBaoInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public JuBaoInfoModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static JuBaoInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new JuBaoInfoModel(repositoryManagerProvider.get());
  }

  public static JuBaoInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new JuBaoInfoModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model from an already obtained repository manager, bypassing the provider entirely.
   */
  public static JuBaoInfoModel newJuBaoInfoModel(IRepositoryManager repositoryManager) {
    return new JuBaoInfoModel(repositoryManager);
  }
}
