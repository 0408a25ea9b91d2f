/*
 * Dagger factory that obtains AddImgAdapter from ChangeUserModule.provideAddImgAdapter and rejects
 * a null result.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserModule_ProvideAddImgAdapterFactory
    implements Factory<AddImgAdapter> {
  private final ChangeUserModule module;

  public ChangeUserModule_ProvideAddImgAdapterFactory(ChangeUserModule module) {
    this.module = module;
  }

  /**
   * Asks the module on each call, and provideAddImgAdapter constructs a new adapter every time, so
   * each get() returns a fresh adapter.
   */
  @Override
  public AddImgAdapter get() {
    return provideInstance(module);
  }

  public static AddImgAdapter provideInstance(ChangeUserModule module) {
    return proxyProvideAddImgAdapter(module);
  }

  public static ChangeUserModule_ProvideAddImgAdapterFactory create(ChangeUserModule module) {
    return new ChangeUserModule_ProvideAddImgAdapterFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the given message if the module returns null.
   */
  public static AddImgAdapter proxyProvideAddImgAdapter(ChangeUserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddImgAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
