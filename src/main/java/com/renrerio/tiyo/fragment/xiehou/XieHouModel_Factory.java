/*
 * Creates XieHouModel objects from an IRepositoryManager provider. get and provideInstance ask the
 * provider for a manager and pass it to the model constructor, create wraps a provider in a
 * factory, and newXieHouModel builds from a manager already in hand. This class keeps no instance,
 * so each get builds a new model.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XieHouModel_Factory implements Factory<XieHouModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public XieHouModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public XieHouModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static XieHouModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XieHouModel(repositoryManagerProvider.get());
  }

  public static XieHouModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XieHouModel_Factory(repositoryManagerProvider);
  }

  public static XieHouModel newXieHouModel(IRepositoryManager repositoryManager) {
    return new XieHouModel(repositoryManager);
  }
}
