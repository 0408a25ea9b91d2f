/*
 * Wraps MyDynamicModule.provideMyDynamicAdapter as a Factory. get, provideInstance and
 * proxyProvideMyDynamicAdapter all lead to one module call. The result is null-checked, so a null
 * adapter fails at once with the message shown. This class keeps no adapter, so each get makes a
 * new one.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicModule_ProvideMyDynamicAdapterFactory implements Factory<MyDynamicAdapter> {
  private final MyDynamicModule module;

  public MyDynamicModule_ProvideMyDynamicAdapterFactory(MyDynamicModule module) {
    this.module = module;
  }

  @Override
  public MyDynamicAdapter get() {
    return provideInstance(module);
  }

  public static MyDynamicAdapter provideInstance(MyDynamicModule module) {
    return proxyProvideMyDynamicAdapter(module);
  }

  public static MyDynamicModule_ProvideMyDynamicAdapterFactory create(MyDynamicModule module) {
    return new MyDynamicModule_ProvideMyDynamicAdapterFactory(module);
  }

  public static MyDynamicAdapter proxyProvideMyDynamicAdapter(MyDynamicModule instance) {
    return Preconditions.checkNotNull(instance.provideMyDynamicAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
