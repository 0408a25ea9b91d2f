/*
 * Dagger factory for the Model interface: it takes a QuanDynamicModel from its provider and passes
 * it through the module's provideQuanDynamicModel, which returns it unchanged as
 * QuanDynamicContract.Model, rejecting null.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuanDynamicModule_ProvideQuanDynamicModelFactory implements Factory<QuanDynamicContract.Model> {
  private final QuanDynamicModule module;

  private final Provider<QuanDynamicModel> modelProvider;

  public QuanDynamicModule_ProvideQuanDynamicModelFactory(
      QuanDynamicModule module, Provider<QuanDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuanDynamicContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static QuanDynamicContract.Model provideInstance(
      QuanDynamicModule module, Provider<QuanDynamicModel> modelProvider) {
    // The model provider is asked on each get(), so whether one model or several exist depends on
    // that provider, not on this factory.
    return proxyProvideQuanDynamicModel(module, modelProvider.get());
  }

  public static QuanDynamicModule_ProvideQuanDynamicModelFactory create(
      QuanDynamicModule module, Provider<QuanDynamicModel> modelProvider) {
    return new QuanDynamicModule_ProvideQuanDynamicModelFactory(module, modelProvider);
  }

  public static QuanDynamicContract.Model proxyProvideQuanDynamicModel(
      QuanDynamicModule instance, QuanDynamicModel model) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideQuanDynamicModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
