/*
 * Builds AboutModel instances for Dagger. get and provideInstance construct a new model on every
 * call, asking the provider for the repository manager each time. newAboutModel takes the manager
 * directly, and create wraps a provider in a factory.
 */
package com.renrerio.tiyo.activity.about;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutModel_Factory implements Factory<AboutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AboutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AboutModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static AboutModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AboutModel(repositoryManagerProvider.get());
  }

  public static AboutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AboutModel_Factory(repositoryManagerProvider);
  }

  public static AboutModel newAboutModel(IRepositoryManager repositoryManager) {
    return new AboutModel(repositoryManager);
  }
}
