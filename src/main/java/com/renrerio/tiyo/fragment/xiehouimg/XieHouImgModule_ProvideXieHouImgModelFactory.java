/*
 * Provides the image page's Model by taking a XieHouImgModel from its provider and returning it
 * through the module's provideXieHouImgModel, which hands it back unchanged. get calls
 * provideInstance, which calls proxyProvideXieHouImgModel, so each get reads the provider once.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XieHouImgModule_ProvideXieHouImgModelFactory
    implements Factory<XieHouImgContract.Model> {
  private final XieHouImgModule module;

  private final Provider<XieHouImgModel> modelProvider;

  public XieHouImgModule_ProvideXieHouImgModelFactory(
      XieHouImgModule module, Provider<XieHouImgModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public XieHouImgContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static XieHouImgContract.Model provideInstance(
      XieHouImgModule module, Provider<XieHouImgModel> modelProvider) {
    return proxyProvideXieHouImgModel(module, modelProvider.get());
  }

  public static XieHouImgModule_ProvideXieHouImgModelFactory create(
      XieHouImgModule module, Provider<XieHouImgModel> modelProvider) {
    return new XieHouImgModule_ProvideXieHouImgModelFactory(module, modelProvider);
  }

  public static XieHouImgContract.Model proxyProvideXieHouImgModel(
      XieHouImgModule instance, XieHouImgModel model) {
    // checkNotNull throws a NullPointerException with this message if the provider yielded null,
    // since the module method passes its argument straight through.
    return Preconditions.checkNotNull(
        instance.provideXieHouImgModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
