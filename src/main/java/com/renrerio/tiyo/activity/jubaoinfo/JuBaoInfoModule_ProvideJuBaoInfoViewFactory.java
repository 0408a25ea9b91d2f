/*
 * Exposes the view held by JuBaoInfoModule as a Provider; every get() returns whatever object was
 * passed to the module's constructor.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JuBaoInfoModule_ProvideJuBaoInfoViewFactory implements Factory<JuBaoInfoContract.View> {
  private final JuBaoInfoModule module;

  public JuBaoInfoModule_ProvideJuBaoInfoViewFactory(JuBaoInfoModule module) {
    this.module = module;
  }

  @Override
  public JuBaoInfoContract.View get() {
    return provideInstance(module);
  }

  public static JuBaoInfoContract.View provideInstance(JuBaoInfoModule module) {
    return proxyProvideJuBaoInfoView(module);
  }

  public static JuBaoInfoModule_ProvideJuBaoInfoViewFactory create(JuBaoInfoModule module) {
    return new JuBaoInfoModule_ProvideJuBaoInfoViewFactory(module);
  }

  public static JuBaoInfoContract.View proxyProvideJuBaoInfoView(JuBaoInfoModule instance) {
    // If the module was constructed with a null view, this throws a NullPointerException when the
    // view is first requested, not when the module is built.
    return Preconditions.checkNotNull(instance.provideJuBaoInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
