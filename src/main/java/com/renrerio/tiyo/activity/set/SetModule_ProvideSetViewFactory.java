/*
 * Returns the view stored in SetModule by calling provideSetView on each get. If the module was
 * built with a null view, checkNotNull throws a NullPointerException here instead of passing null
 * on.
 */
package com.renrerio.tiyo.activity.set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetModule_ProvideSetViewFactory implements Factory<SetContract.View> {
  private final SetModule module;

  public SetModule_ProvideSetViewFactory(SetModule module) {
    this.module = module;
  }

  @Override
  public SetContract.View get() {
    return provideInstance(module);
  }

  public static SetContract.View provideInstance(SetModule module) {
    return proxyProvideSetView(module);
  }

  public static SetModule_ProvideSetViewFactory create(SetModule module) {
    return new SetModule_ProvideSetViewFactory(module);
  }

  public static SetContract.View proxyProvideSetView(SetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSetView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
