/*
 * Exposes the view held by JuBaoListModule as a factory. Calls run from get through
 * provideInstance to the proxy method, which returns the module's stored view.
 */
package com.renrerio.tiyo.activity.jubaolist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JuBaoListModule_ProvideJuBaoListViewFactory implements Factory<JuBaoListContract.View> {
  private final JuBaoListModule module;

  public JuBaoListModule_ProvideJuBaoListViewFactory(JuBaoListModule module) {
    this.module = module;
  }

  @Override
  public JuBaoListContract.View get() {
    return provideInstance(module);
  }

  public static JuBaoListContract.View provideInstance(JuBaoListModule module) {
    // No provider is involved here; the result is whatever view the module was constructed with.
    return proxyProvideJuBaoListView(module);
  }

  public static JuBaoListModule_ProvideJuBaoListViewFactory create(JuBaoListModule module) {
    return new JuBaoListModule_ProvideJuBaoListViewFactory(module);
  }

  public static JuBaoListContract.View proxyProvideJuBaoListView(JuBaoListModule instance) {
    // A null view passed to the module's constructor only fails at this point, with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideJuBaoListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
