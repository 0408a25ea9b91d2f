/*
 * Dagger factory for the QuanContract.Model binding. It resolves a QuanModel from its provider,
 * passes it through QuanModule.provideQuanModel, and rejects a null result.
 */
package com.renrerio.tiyo.fragment.quan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuanModule_ProvideQuanModelFactory implements Factory<QuanContract.Model> {
  private final QuanModule module;

  private final Provider<QuanModel> modelProvider;

  public QuanModule_ProvideQuanModelFactory(QuanModule module, Provider<QuanModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuanContract.Model get() {
    // Each call resolves modelProvider again; this factory keeps nothing between calls.
    return provideInstance(module, modelProvider);
  }

  public static QuanContract.Model provideInstance(
      QuanModule module, Provider<QuanModel> modelProvider) {
    return proxyProvideQuanModel(module, modelProvider.get());
  }

  public static QuanModule_ProvideQuanModelFactory create(
      QuanModule module, Provider<QuanModel> modelProvider) {
    return new QuanModule_ProvideQuanModelFactory(module, modelProvider);
  }

  public static QuanContract.Model proxyProvideQuanModel(QuanModule instance, QuanModel model) {
    // If provideQuanModel returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideQuanModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
