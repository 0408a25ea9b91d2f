/*
 * Resolves SetContract.Model by taking a SetModel from its provider and passing it through
 * SetModule.provideSetModel, which returns it unchanged. get repeats this on each call. If the
 * module method returns null, checkNotNull throws a NullPointerException carrying the message
 * below. create only stores the module and provider.
 */
package com.renrerio.tiyo.activity.set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetModule_ProvideSetModelFactory implements Factory<SetContract.Model> {
  private final SetModule module;

  private final Provider<SetModel> modelProvider;

  public SetModule_ProvideSetModelFactory(
      SetModule module, Provider<SetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SetContract.Model provideInstance(
      SetModule module, Provider<SetModel> modelProvider) {
    return proxyProvideSetModel(module, modelProvider.get());
  }

  public static SetModule_ProvideSetModelFactory create(
      SetModule module, Provider<SetModel> modelProvider) {
    return new SetModule_ProvideSetModelFactory(module, modelProvider);
  }

  public static SetContract.Model proxyProvideSetModel(SetModule instance, SetModel model) {
    return Preconditions.checkNotNull(
        instance.provideSetModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
