/*
 * Supplies the contract's Model to Dagger by passing a provider-built ChangeUserTwoModel through
 * the module's provide method. get, provideInstance and the proxy method run as one chain, and
 * create only wraps the module and the provider.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserTwoModule_ProvideChangeUserTwoModelFactory implements Factory<ChangeUserTwoContract.Model> {
  private final ChangeUserTwoModule module;

  /**
   * Resolved on every get, so whether the model is new or shared depends on the provider passed
   * in.
   */
  private final Provider<ChangeUserTwoModel> modelProvider;

  public ChangeUserTwoModule_ProvideChangeUserTwoModelFactory(
      ChangeUserTwoModule module, Provider<ChangeUserTwoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeUserTwoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangeUserTwoContract.Model provideInstance(
      ChangeUserTwoModule module, Provider<ChangeUserTwoModel> modelProvider) {
    // The model is obtained before the module is called, so a failure in building the model
    // happens before the module method runs.
    return proxyProvideChangeUserTwoModel(module, modelProvider.get());
  }

  public static ChangeUserTwoModule_ProvideChangeUserTwoModelFactory create(
      ChangeUserTwoModule module, Provider<ChangeUserTwoModel> modelProvider) {
    return new ChangeUserTwoModule_ProvideChangeUserTwoModelFactory(module, modelProvider);
  }

  public static ChangeUserTwoContract.Model proxyProvideChangeUserTwoModel(
      ChangeUserTwoModule instance, ChangeUserTwoModel model) {
    // If the module method returns null, this throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideChangeUserTwoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
