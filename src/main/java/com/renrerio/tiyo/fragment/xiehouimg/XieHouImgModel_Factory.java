/*
 * Creates a XieHouImgModel from an IRepositoryManager provider. get goes through provideInstance
 * and builds a new model each time. create wraps a provider in a factory, and newXieHouImgModel
 * builds one from a ready manager.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XieHouImgModel_Factory implements Factory<XieHouImgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public XieHouImgModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public XieHouImgModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static XieHouImgModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read on every call, so any sharing of the manager comes from its binding.
    return new XieHouImgModel(repositoryManagerProvider.get());
  }

  public static XieHouImgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XieHouImgModel_Factory(repositoryManagerProvider);
  }

  public static XieHouImgModel newXieHouImgModel(IRepositoryManager repositoryManager) {
    return new XieHouImgModel(repositoryManager);
  }
}
