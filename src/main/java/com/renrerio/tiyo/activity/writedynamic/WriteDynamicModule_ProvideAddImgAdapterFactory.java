/*
 * Supplies the module's AddImgAdapter. Each get() calls provideAddImgAdapter, which builds a new
 * adapter, so sharing one adapter depends on the component's scope handling.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WriteDynamicModule_ProvideAddImgAdapterFactory implements Factory<AddImgAdapter> {
  private final WriteDynamicModule module;

  public WriteDynamicModule_ProvideAddImgAdapterFactory(WriteDynamicModule module) {
    this.module = module;
  }

  @Override
  public AddImgAdapter get() {
    return provideInstance(module);
  }

  public static AddImgAdapter provideInstance(WriteDynamicModule module) {
    return proxyProvideAddImgAdapter(module);
  }

  public static WriteDynamicModule_ProvideAddImgAdapterFactory create(WriteDynamicModule module) {
    return new WriteDynamicModule_ProvideAddImgAdapterFactory(module);
  }

  public static AddImgAdapter proxyProvideAddImgAdapter(WriteDynamicModule instance) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        instance.provideAddImgAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
