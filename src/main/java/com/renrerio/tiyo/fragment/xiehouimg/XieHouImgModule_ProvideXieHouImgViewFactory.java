/*
 * Returns the View held by a XieHouImgModule by calling provideXieHouImgView on every get, which
 * hands back the instance passed to the module's constructor.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XieHouImgModule_ProvideXieHouImgViewFactory
    implements Factory<XieHouImgContract.View> {
  private final XieHouImgModule module;

  public XieHouImgModule_ProvideXieHouImgViewFactory(XieHouImgModule module) {
    this.module = module;
  }

  @Override
  public XieHouImgContract.View get() {
    return provideInstance(module);
  }

  public static XieHouImgContract.View provideInstance(XieHouImgModule module) {
    return proxyProvideXieHouImgView(module);
  }

  public static XieHouImgModule_ProvideXieHouImgViewFactory create(XieHouImgModule module) {
    return new XieHouImgModule_ProvideXieHouImgViewFactory(module);
  }

  public static XieHouImgContract.View proxyProvideXieHouImgView(XieHouImgModule instance) {
    // If the module was constructed with a null view, this throws a NullPointerException with the
    // message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideXieHouImgView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
