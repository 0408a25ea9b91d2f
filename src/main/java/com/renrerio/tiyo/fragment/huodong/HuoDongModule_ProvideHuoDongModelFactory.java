/*
 * Provider of the Model interface. It asks modelProvider for a HuoDongModel and passes it through
 * HuoDongModule.provideHuoDongModel, which returns it unchanged as the interface. A null result
 * stops with a NullPointerException from Preconditions.checkNotNull, carrying the shown message.
 */
package com.renrerio.tiyo.fragment.huodong;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HuoDongModule_ProvideHuoDongModelFactory implements Factory<HuoDongContract.Model> {
  private final HuoDongModule module;

  private final Provider<HuoDongModel> modelProvider;

  public HuoDongModule_ProvideHuoDongModelFactory(HuoDongModule module,
      Provider<HuoDongModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HuoDongContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HuoDongContract.Model provideInstance(HuoDongModule module,
      Provider<HuoDongModel> modelProvider) {
    // modelProvider.get() runs on every call, so a fresh HuoDongModel is obtained each time unless
    // that provider caches one.
    return proxyProvideHuoDongModel(module, modelProvider.get());
  }

  public static HuoDongModule_ProvideHuoDongModelFactory create(HuoDongModule module,
      Provider<HuoDongModel> modelProvider) {
    return new HuoDongModule_ProvideHuoDongModelFactory(module, modelProvider);
  }

  public static HuoDongContract.Model proxyProvideHuoDongModel(HuoDongModule instance,
      HuoDongModel model) {
    return Preconditions.checkNotNull(instance.provideHuoDongModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
