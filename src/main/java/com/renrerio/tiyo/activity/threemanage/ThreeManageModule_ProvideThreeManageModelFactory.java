/*
 * Resolves ThreeManageContract.Model by taking a ThreeManageModel from its provider and passing it
 * through the module's provideThreeManageModel, rejecting a null result.
 */
package com.renrerio.tiyo.activity.threemanage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreeManageModule_ProvideThreeManageModelFactory
    implements Factory<ThreeManageContract.Model> {
  private final ThreeManageModule module;

  private final Provider<ThreeManageModel> modelProvider;

  public ThreeManageModule_ProvideThreeManageModelFactory(
      ThreeManageModule module, Provider<ThreeManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThreeManageContract.Model get() {
    // Queries the model provider on every call.
    return provideInstance(module, modelProvider);
  }

  public static ThreeManageContract.Model provideInstance(
      ThreeManageModule module, Provider<ThreeManageModel> modelProvider) {
    return proxyProvideThreeManageModel(module, modelProvider.get());
  }

  public static ThreeManageModule_ProvideThreeManageModelFactory create(
      ThreeManageModule module, Provider<ThreeManageModel> modelProvider) {
    return new ThreeManageModule_ProvideThreeManageModelFactory(module, modelProvider);
  }

  public static ThreeManageContract.Model proxyProvideThreeManageModel(
      ThreeManageModule instance, ThreeManageModel model) {
    // The module method returns its argument unchanged, so this check throws only if the model
    // provider yielded null; the message names the rule that was broken.
    return Preconditions.checkNotNull(
        instance.provideThreeManageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
