/*
 * Dagger factory for the View binding: each get() returns the view held by the module, the object
 * given to the module's constructor, and fails with a NullPointerException if that view is null.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuanDynamicModule_ProvideQuanDynamicViewFactory implements Factory<QuanDynamicContract.View> {
  private final QuanDynamicModule module;

  public QuanDynamicModule_ProvideQuanDynamicViewFactory(QuanDynamicModule module) {
    this.module = module;
  }

  @Override
  public QuanDynamicContract.View get() {
    return provideInstance(module);
  }

  public static QuanDynamicContract.View provideInstance(QuanDynamicModule module) {
    return proxyProvideQuanDynamicView(module);
  }

  public static QuanDynamicModule_ProvideQuanDynamicViewFactory create(QuanDynamicModule module) {
    return new QuanDynamicModule_ProvideQuanDynamicViewFactory(module);
  }

  /**
   * Nothing is cached here; repeated calls read the same stored view.
   */
  public static QuanDynamicContract.View proxyProvideQuanDynamicView(QuanDynamicModule instance) {
    return Preconditions.checkNotNull(instance.provideQuanDynamicView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
