/*
 * Supplies MainContract.Model to Dagger by taking a MainModel from its provider and passing it
 * through MainModule.provideMainModel.
 */
package com.renrerio.tiyo.activity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(MainModule module, Provider<MainModel> modelProvider) {
    // Calls modelProvider.get() on every call, so whether a fresh MainModel results depends on how
    // that provider is scoped.
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    // A null from provideMainModel throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
