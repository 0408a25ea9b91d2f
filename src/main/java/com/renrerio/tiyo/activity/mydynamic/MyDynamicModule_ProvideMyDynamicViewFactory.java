/*
 * Exposes the view held by MyDynamicModule as a Factory. Every get returns the object the module
 * was built with, after a null check. A module built with a null view therefore fails on its first
 * get with the message shown.
 */
package com.renrerio.tiyo.activity.mydynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicModule_ProvideMyDynamicViewFactory implements Factory<MyDynamicContract.View> {
  private final MyDynamicModule module;

  public MyDynamicModule_ProvideMyDynamicViewFactory(MyDynamicModule module) {
    this.module = module;
  }

  @Override
  public MyDynamicContract.View get() {
    return provideInstance(module);
  }

  public static MyDynamicContract.View provideInstance(MyDynamicModule module) {
    return proxyProvideMyDynamicView(module);
  }

  public static MyDynamicModule_ProvideMyDynamicViewFactory create(MyDynamicModule module) {
    return new MyDynamicModule_ProvideMyDynamicViewFactory(module);
  }

  public static MyDynamicContract.View proxyProvideMyDynamicView(MyDynamicModule instance) {
    return Preconditions.checkNotNull(instance.provideMyDynamicView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
