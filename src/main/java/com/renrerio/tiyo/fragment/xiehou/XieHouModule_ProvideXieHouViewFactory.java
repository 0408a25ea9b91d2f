/*
 * Hands out the View from a XieHouModule by calling its provideXieHouView method on each get, with
 * no provider of its own, and fails fast if that method returns null.
 */
package com.renrerio.tiyo.fragment.xiehou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XieHouModule_ProvideXieHouViewFactory implements Factory<XieHouContract.View> {
  private final XieHouModule module;

  public XieHouModule_ProvideXieHouViewFactory(XieHouModule module) {
    this.module = module;
  }

  @Override
  public XieHouContract.View get() {
    return provideInstance(module);
  }

  public static XieHouContract.View provideInstance(XieHouModule module) {
    return proxyProvideXieHouView(module);
  }

  public static XieHouModule_ProvideXieHouViewFactory create(XieHouModule module) {
    return new XieHouModule_ProvideXieHouViewFactory(module);
  }

  /**
   * Throws a NullPointerException carrying this message if provideXieHouView returns null.
   */
  public static XieHouContract.View proxyProvideXieHouView(XieHouModule instance) {
    return Preconditions.checkNotNull(
        instance.provideXieHouView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
