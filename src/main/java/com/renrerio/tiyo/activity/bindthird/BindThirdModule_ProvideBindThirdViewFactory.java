/*
 * Hands out the view the module was built with, through get, provideInstance and a proxy that
 * rejects null.
 */
package com.renrerio.tiyo.activity.bindthird;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindThirdModule_ProvideBindThirdViewFactory
    implements Factory<BindThirdContract.View> {
  private final BindThirdModule module;

  /**
   * Only the module is kept; the view is read from it at each get call.
   */
  public BindThirdModule_ProvideBindThirdViewFactory(BindThirdModule module) {
    this.module = module;
  }

  @Override
  public BindThirdContract.View get() {
    return provideInstance(module);
  }

  public static BindThirdContract.View provideInstance(BindThirdModule module) {
    return proxyProvideBindThirdView(module);
  }

  public static BindThirdModule_ProvideBindThirdViewFactory create(BindThirdModule module) {
    return new BindThirdModule_ProvideBindThirdViewFactory(module);
  }

  public static BindThirdContract.View proxyProvideBindThirdView(BindThirdModule instance) {
    // Throws rather than returning null if the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideBindThirdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
