/*
 * Provider of the View interface that returns the View stored in the HuoDongModule. If the module
 * was built with a null view, the check in proxyProvideHuoDongView raises a NullPointerException
 * when the View is first requested, not when the module is built.
 */
package com.renrerio.tiyo.fragment.huodong;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HuoDongModule_ProvideHuoDongViewFactory implements Factory<HuoDongContract.View> {
  private final HuoDongModule module;

  public HuoDongModule_ProvideHuoDongViewFactory(HuoDongModule module) {
    this.module = module;
  }

  @Override
  public HuoDongContract.View get() {
    return provideInstance(module);
  }

  public static HuoDongContract.View provideInstance(HuoDongModule module) {
    return proxyProvideHuoDongView(module);
  }

  public static HuoDongModule_ProvideHuoDongViewFactory create(HuoDongModule module) {
    return new HuoDongModule_ProvideHuoDongViewFactory(module);
  }

  public static HuoDongContract.View proxyProvideHuoDongView(HuoDongModule instance) {
    return Preconditions.checkNotNull(instance.provideHuoDongView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
