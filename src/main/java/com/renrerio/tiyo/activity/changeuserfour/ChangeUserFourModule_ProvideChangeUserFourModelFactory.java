/*
 * Adapts ChangeUserFourModule.provideChangeUserFourModel into a Dagger Factory. It stores the
 * module and a ChangeUserFourModel provider. get() goes through provideInstance, which resolves
 * the concrete model and hands it to the module method. The result is exposed as the contract
 * Model.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserFourModule_ProvideChangeUserFourModelFactory implements Factory<ChangeUserFourContract.Model> {
  private final ChangeUserFourModule module;

  private final Provider<ChangeUserFourModel> modelProvider;

  public ChangeUserFourModule_ProvideChangeUserFourModelFactory(ChangeUserFourModule module,
      Provider<ChangeUserFourModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeUserFourContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangeUserFourContract.Model provideInstance(ChangeUserFourModule module,
      Provider<ChangeUserFourModel> modelProvider) {
    // The concrete model is resolved first, and the module then decides what is returned for the
    // interface.
    return proxyProvideChangeUserFourModel(module, modelProvider.get());
  }

  public static ChangeUserFourModule_ProvideChangeUserFourModelFactory create(
      ChangeUserFourModule module, Provider<ChangeUserFourModel> modelProvider) {
    return new ChangeUserFourModule_ProvideChangeUserFourModelFactory(module, modelProvider);
  }

  public static ChangeUserFourContract.Model proxyProvideChangeUserFourModel(
      ChangeUserFourModule instance, ChangeUserFourModel model) {
    // A null result from the module method stops with a NullPointerException carrying this message
    // instead of putting null into the graph.
    return Preconditions.checkNotNull(instance.provideChangeUserFourModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
