/*
 * Dagger factory that turns a ChangeUserModel from its provider into the ChangeUserContract.Model
 * binding through ChangeUserModule.provideChangeUserModel.
 */
package com.renrerio.tiyo.activity.changeuser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserModule_ProvideChangeUserModelFactory
    implements Factory<ChangeUserContract.Model> {
  private final ChangeUserModule module;

  /**
   * Supplies the concrete model and is asked once for each get().
   */
  private final Provider<ChangeUserModel> modelProvider;

  public ChangeUserModule_ProvideChangeUserModelFactory(
      ChangeUserModule module, Provider<ChangeUserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeUserContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Fetches a model first, then lets the module pass it through as the interface type.
   * provideChangeUserModel returns its argument, so the null check below fails only if the
   * provider yields null.
   */
  public static ChangeUserContract.Model provideInstance(
      ChangeUserModule module, Provider<ChangeUserModel> modelProvider) {
    return proxyProvideChangeUserModel(module, modelProvider.get());
  }

  public static ChangeUserModule_ProvideChangeUserModelFactory create(
      ChangeUserModule module, Provider<ChangeUserModel> modelProvider) {
    return new ChangeUserModule_ProvideChangeUserModelFactory(module, modelProvider);
  }

  /**
   * A null result makes checkNotNull throw NullPointerException with the given message, instead of
   * injecting null into the presenter.
   */
  public static ChangeUserContract.Model proxyProvideChangeUserModel(
      ChangeUserModule instance, ChangeUserModel model) {
    return Preconditions.checkNotNull(
        instance.provideChangeUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
