/*
 * Provider for the list adapter. get() and provideInstance both end in proxyProvideHuoDongAdapter,
 * which calls the module method and throws a NullPointerException with the shown message if it
 * returns null. Each call creates a new adapter, because the module method does.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.renrerio.tiyo.adapter.HuoDongAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HuoDongModule_ProvideHuoDongAdapterFactory implements Factory<HuoDongAdapter> {
  private final HuoDongModule module;

  public HuoDongModule_ProvideHuoDongAdapterFactory(HuoDongModule module) {
    this.module = module;
  }

  @Override
  public HuoDongAdapter get() {
    return provideInstance(module);
  }

  public static HuoDongAdapter provideInstance(HuoDongModule module) {
    return proxyProvideHuoDongAdapter(module);
  }

  public static HuoDongModule_ProvideHuoDongAdapterFactory create(HuoDongModule module) {
    return new HuoDongModule_ProvideHuoDongAdapterFactory(module);
  }

  public static HuoDongAdapter proxyProvideHuoDongAdapter(HuoDongModule instance) {
    return Preconditions.checkNotNull(instance.provideHuoDongAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
