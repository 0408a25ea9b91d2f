/*
 * Turns JuBaoInfoModule.provideAddImgAdapter into a Provider; get() and provideInstance both
 * delegate to the proxy method, which calls the module each time.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JuBaoInfoModule_ProvideAddImgAdapterFactory implements Factory<AddImgAdapter> {
  private final JuBaoInfoModule module;

  public JuBaoInfoModule_ProvideAddImgAdapterFactory(JuBaoInfoModule module) {
    this.module = module;
  }

  @Override
  public AddImgAdapter get() {
    return provideInstance(module);
  }

  public static AddImgAdapter provideInstance(JuBaoInfoModule module) {
    return proxyProvideAddImgAdapter(module);
  }

  public static JuBaoInfoModule_ProvideAddImgAdapterFactory create(JuBaoInfoModule module) {
    return new JuBaoInfoModule_ProvideAddImgAdapterFactory(module);
  }

  public static AddImgAdapter proxyProvideAddImgAdapter(JuBaoInfoModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // rather than letting null reach the activity.
    return Preconditions.checkNotNull(instance.provideAddImgAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
