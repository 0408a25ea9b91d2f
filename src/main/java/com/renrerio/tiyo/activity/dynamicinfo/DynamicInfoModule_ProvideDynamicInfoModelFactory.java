/*
 * Dagger factory for the Model binding. get() obtains a DynamicInfoModel from its provider and
 * passes it through the module's provides method. The result is returned as
 * DynamicInfoContract.Model.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicInfoModule_ProvideDynamicInfoModelFactory
    implements Factory<DynamicInfoContract.Model> {
  private final DynamicInfoModule module;

  private final Provider<DynamicInfoModel> modelProvider;

  public DynamicInfoModule_ProvideDynamicInfoModelFactory(
      DynamicInfoModule module, Provider<DynamicInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DynamicInfoContract.Model provideInstance(
      DynamicInfoModule module, Provider<DynamicInfoModel> modelProvider) {
    // A model is requested from the provider on every call; reuse depends on that provider's
    // scoping.
    return proxyProvideDynamicInfoModel(module, modelProvider.get());
  }

  public static DynamicInfoModule_ProvideDynamicInfoModelFactory create(
      DynamicInfoModule module, Provider<DynamicInfoModel> modelProvider) {
    return new DynamicInfoModule_ProvideDynamicInfoModelFactory(module, modelProvider);
  }

  public static DynamicInfoContract.Model proxyProvideDynamicInfoModel(
      DynamicInfoModule instance, DynamicInfoModel model) {
    // checkNotNull turns a null from provideDynamicInfoModel into an exception with this message,
    // so null is never injected into the presenter.
    return Preconditions.checkNotNull(
        instance.provideDynamicInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
