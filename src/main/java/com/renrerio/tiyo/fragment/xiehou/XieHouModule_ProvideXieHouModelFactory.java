/*
 * Supplies the XieHou contract's Model by taking a XieHouModel from its provider and passing it
 * through the module's provideXieHouModel method, rejecting a null result. Calls go from get to
 * provideInstance to proxyProvideXieHouModel, so each get asks the provider again, and any sharing
 * of the model depends on how that provider is scoped.
 */
package com.renrerio.tiyo.fragment.xiehou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XieHouModule_ProvideXieHouModelFactory
    implements Factory<XieHouContract.Model> {
  private final XieHouModule module;

  private final Provider<XieHouModel> modelProvider;

  public XieHouModule_ProvideXieHouModelFactory(
      XieHouModule module, Provider<XieHouModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public XieHouContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static XieHouContract.Model provideInstance(
      XieHouModule module, Provider<XieHouModel> modelProvider) {
    return proxyProvideXieHouModel(module, modelProvider.get());
  }

  public static XieHouModule_ProvideXieHouModelFactory create(
      XieHouModule module, Provider<XieHouModel> modelProvider) {
    return new XieHouModule_ProvideXieHouModelFactory(module, modelProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
   * method returns null.
   */
  public static XieHouContract.Model proxyProvideXieHouModel(
      XieHouModule instance, XieHouModel model) {
    return Preconditions.checkNotNull(
        instance.provideXieHouModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
