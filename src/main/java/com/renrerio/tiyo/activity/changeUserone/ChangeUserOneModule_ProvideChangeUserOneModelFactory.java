/*
 * Produces the contract Model by fetching a ChangeUserOneModel from its provider and passing it
 * through the module's provide method.
 */
package com.renrerio.tiyo.activity.changeUserone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserOneModule_ProvideChangeUserOneModelFactory implements Factory<ChangeUserOneContract.Model> {
  private final ChangeUserOneModule module;

  private final Provider<ChangeUserOneModel> modelProvider;

  public ChangeUserOneModule_ProvideChangeUserOneModelFactory(ChangeUserOneModule module,
      Provider<ChangeUserOneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeUserOneContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangeUserOneContract.Model provideInstance(ChangeUserOneModule module,
      Provider<ChangeUserOneModel> modelProvider) {
    // The concrete model is fetched first, and the module then returns it typed as the contract
    // interface.
    return proxyProvideChangeUserOneModel(module, modelProvider.get());
  }

  public static ChangeUserOneModule_ProvideChangeUserOneModelFactory create(
      ChangeUserOneModule module, Provider<ChangeUserOneModel> modelProvider) {
    // Keeps the module and the unresolved model provider, so no model is built until get() runs.
    return new ChangeUserOneModule_ProvideChangeUserOneModelFactory(module, modelProvider);
  }

  public static ChangeUserOneContract.Model proxyProvideChangeUserOneModel(
      ChangeUserOneModule instance, ChangeUserOneModel model) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideChangeUserOneModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
