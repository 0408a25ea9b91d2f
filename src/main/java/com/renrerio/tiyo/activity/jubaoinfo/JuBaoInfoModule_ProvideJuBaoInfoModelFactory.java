/*
 * Exposes JuBaoInfoModule.provideJuBaoInfoModel as a Provider of the contract Model: each get()
 * pulls a JuBaoInfoModel from modelProvider and passes it through the module, which returns it
 * unchanged as the interface type.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JuBaoInfoModule_ProvideJuBaoInfoModelFactory implements Factory<JuBaoInfoContract.Model> {
  private final JuBaoInfoModule module;

  private final Provider<JuBaoInfoModel> modelProvider;

  public JuBaoInfoModule_ProvideJuBaoInfoModelFactory(JuBaoInfoModule module,
      Provider<JuBaoInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public JuBaoInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static JuBaoInfoContract.Model provideInstance(JuBaoInfoModule module,
      Provider<JuBaoInfoModel> modelProvider) {
    // modelProvider is consulted on every call, so a new model is built each time unless that
    // provider itself reuses one.
    return proxyProvideJuBaoInfoModel(module, modelProvider.get());
  }

  public static JuBaoInfoModule_ProvideJuBaoInfoModelFactory create(JuBaoInfoModule module,
      Provider<JuBaoInfoModel> modelProvider) {
    return new JuBaoInfoModule_ProvideJuBaoInfoModelFactory(module, modelProvider);
  }

  public static JuBaoInfoContract.Model proxyProvideJuBaoInfoModel(JuBaoInfoModule instance,
      JuBaoInfoModel model) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.provideJuBaoInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
