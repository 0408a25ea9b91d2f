/*
 * Adapts JuBaoListModule.provideJuBaoListModel into a factory for the model contract. It first
 * asks its provider for a concrete JuBaoListModel, then passes that model through the module
 * method, and rejects a null result.
 */
package com.renrerio.tiyo.activity.jubaolist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JuBaoListModule_ProvideJuBaoListModelFactory implements Factory<JuBaoListContract.Model> {
  private final JuBaoListModule module;

  /**
   * Supplies the concrete model, which the module then returns as the contract type.
   */
  private final Provider<JuBaoListModel> modelProvider;

  public JuBaoListModule_ProvideJuBaoListModelFactory(JuBaoListModule module,
      Provider<JuBaoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public JuBaoListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static JuBaoListContract.Model provideInstance(JuBaoListModule module,
      Provider<JuBaoListModel> modelProvider) {
    // The concrete model is fetched from the provider before the module is called, and the module
    // returns that same object.
    return proxyProvideJuBaoListModel(module, modelProvider.get());
  }

  public static JuBaoListModule_ProvideJuBaoListModelFactory create(JuBaoListModule module,
      Provider<JuBaoListModel> modelProvider) {
    return new JuBaoListModule_ProvideJuBaoListModelFactory(module, modelProvider);
  }

  public static JuBaoListContract.Model proxyProvideJuBaoListModel(JuBaoListModule instance,
      JuBaoListModel model) {
    // A null from the module causes a NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideJuBaoListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
