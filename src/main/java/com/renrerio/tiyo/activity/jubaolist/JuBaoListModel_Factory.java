/*
 * Builds JuBaoListModel instances from a repository-manager provider. The get method delegates to
 * the static provideInstance, which pulls one manager and constructs the model.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JuBaoListModel_Factory implements Factory<JuBaoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public JuBaoListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public JuBaoListModel get() {
    // Each get call builds a new model; this class keeps nothing between calls.
    return provideInstance(repositoryManagerProvider);
  }

  public static JuBaoListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new JuBaoListModel(repositoryManagerProvider.get());
  }

  public static JuBaoListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new JuBaoListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model straight from a manager that is already at hand, skipping the provider.
   */
  public static JuBaoListModel newJuBaoListModel(IRepositoryManager repositoryManager) {
    return new JuBaoListModel(repositoryManager);
  }
}
