/*
 * Wraps JuBaoListModule.provideJuBaoAdapter in a factory. Calls run from get through
 * provideInstance to the proxy method, which calls the module and rejects a null result.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.renrerio.tiyo.adapter.JuBaoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JuBaoListModule_ProvideJuBaoAdapterFactory implements Factory<JuBaoAdapter> {
  private final JuBaoListModule module;

  public JuBaoListModule_ProvideJuBaoAdapterFactory(JuBaoListModule module) {
    this.module = module;
  }

  @Override
  public JuBaoAdapter get() {
    // Each call runs the module method again, so it builds a new label list and a new adapter
    // every time.
    return provideInstance(module);
  }

  public static JuBaoAdapter provideInstance(JuBaoListModule module) {
    return proxyProvideJuBaoAdapter(module);
  }

  public static JuBaoListModule_ProvideJuBaoAdapterFactory create(JuBaoListModule module) {
    return new JuBaoListModule_ProvideJuBaoAdapterFactory(module);
  }

  public static JuBaoAdapter proxyProvideJuBaoAdapter(JuBaoListModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so the error shows up here.
    return Preconditions.checkNotNull(instance.provideJuBaoAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
