/*
 * Supplies the screen's Model binding. get() takes a WriteDynamicModel from its provider and
 * passes it through the module's provideWriteDynamicModel, which returns it as the contract type.
 */
package com.renrerio.tiyo.activity.writedynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WriteDynamicModule_ProvideWriteDynamicModelFactory implements Factory<WriteDynamicContract.Model> {
  private final WriteDynamicModule module;

  private final Provider<WriteDynamicModel> modelProvider;

  public WriteDynamicModule_ProvideWriteDynamicModelFactory(WriteDynamicModule module,
      Provider<WriteDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WriteDynamicContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WriteDynamicContract.Model provideInstance(WriteDynamicModule module,
      Provider<WriteDynamicModel> modelProvider) {
    // The concrete model is fetched first, so its own construction runs before the module method.
    return proxyProvideWriteDynamicModel(module, modelProvider.get());
  }

  public static WriteDynamicModule_ProvideWriteDynamicModelFactory create(
      WriteDynamicModule module, Provider<WriteDynamicModel> modelProvider) {
    return new WriteDynamicModule_ProvideWriteDynamicModelFactory(module, modelProvider);
  }

  public static WriteDynamicContract.Model proxyProvideWriteDynamicModel(
      WriteDynamicModule instance, WriteDynamicModel model) {
    // A null result throws NullPointerException with the message below rather than reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideWriteDynamicModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
