/*
 * Exposes XieHouModule.provideXieHouAdapter as a Factory. get, provideInstance and
 * proxyProvideXieHouAdapter all end in the module method, and the last one rejects a null result.
 * This class caches nothing, so each get calls the module again.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.renrerio.tiyo.adapter.XieHouAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XieHouModule_ProvideXieHouAdapterFactory
    implements Factory<XieHouAdapter> {
  private final XieHouModule module;

  public XieHouModule_ProvideXieHouAdapterFactory(XieHouModule module) {
    this.module = module;
  }

  @Override
  public XieHouAdapter get() {
    return provideInstance(module);
  }

  public static XieHouAdapter provideInstance(XieHouModule module) {
    return proxyProvideXieHouAdapter(module);
  }

  public static XieHouModule_ProvideXieHouAdapterFactory create(XieHouModule module) {
    return new XieHouModule_ProvideXieHouAdapterFactory(module);
  }

  public static XieHouAdapter proxyProvideXieHouAdapter(XieHouModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideXieHouAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
