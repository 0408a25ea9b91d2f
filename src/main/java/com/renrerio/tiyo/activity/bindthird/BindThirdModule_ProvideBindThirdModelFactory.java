/*
 * Produces the screen's Model by calling the module's provideBindThirdModel with a BindThirdModel
 * taken from the given provider. get, provideInstance and the proxy form one chain that ends in a
 * null check.
 */
package com.renrerio.tiyo.activity.bindthird;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindThirdModule_ProvideBindThirdModelFactory
    implements Factory<BindThirdContract.Model> {
  private final BindThirdModule module;

  private final Provider<BindThirdModel> modelProvider;

  public BindThirdModule_ProvideBindThirdModelFactory(
      BindThirdModule module, Provider<BindThirdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindThirdContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BindThirdContract.Model provideInstance(
      BindThirdModule module, Provider<BindThirdModel> modelProvider) {
    // The model is fetched from the provider on each call before the module method sees it.
    return proxyProvideBindThirdModel(module, modelProvider.get());
  }

  public static BindThirdModule_ProvideBindThirdModelFactory create(
      BindThirdModule module, Provider<BindThirdModel> modelProvider) {
    return new BindThirdModule_ProvideBindThirdModelFactory(module, modelProvider);
  }

  public static BindThirdContract.Model proxyProvideBindThirdModel(
      BindThirdModule instance, BindThirdModel model) {
    // A null from the module method throws with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideBindThirdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
