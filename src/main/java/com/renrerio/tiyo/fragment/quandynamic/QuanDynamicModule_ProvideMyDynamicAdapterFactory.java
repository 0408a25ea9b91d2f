/*
 * Dagger factory for the MyDynamicAdapter binding: each get() calls the module's
 * provideMyDynamicAdapter, which creates a new adapter, and a null result throws a
 * NullPointerException with the message shown.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuanDynamicModule_ProvideMyDynamicAdapterFactory implements Factory<MyDynamicAdapter> {
  private final QuanDynamicModule module;

  public QuanDynamicModule_ProvideMyDynamicAdapterFactory(QuanDynamicModule module) {
    this.module = module;
  }

  @Override
  public MyDynamicAdapter get() {
    return provideInstance(module);
  }

  /**
   * The static methods let a caller obtain the adapter from a module without a factory instance.
   */
  public static MyDynamicAdapter provideInstance(QuanDynamicModule module) {
    return proxyProvideMyDynamicAdapter(module);
  }

  public static QuanDynamicModule_ProvideMyDynamicAdapterFactory create(QuanDynamicModule module) {
    return new QuanDynamicModule_ProvideMyDynamicAdapterFactory(module);
  }

  public static MyDynamicAdapter proxyProvideMyDynamicAdapter(QuanDynamicModule instance) {
    return Preconditions.checkNotNull(instance.provideMyDynamicAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
