/*
 * Dagger factory that yields the view stored in ChangeUserModule and rejects null.
 */
package com.renrerio.tiyo.activity.changeuser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserModule_ProvideChangeUserViewFactory
    implements Factory<ChangeUserContract.View> {
  private final ChangeUserModule module;

  public ChangeUserModule_ProvideChangeUserViewFactory(ChangeUserModule module) {
    this.module = module;
  }

  /**
   * Returns the same view instance on every call, because provideChangeUserView returns the
   * module's stored field.
   */
  @Override
  public ChangeUserContract.View get() {
    return provideInstance(module);
  }

  public static ChangeUserContract.View provideInstance(ChangeUserModule module) {
    return proxyProvideChangeUserView(module);
  }

  public static ChangeUserModule_ProvideChangeUserViewFactory create(ChangeUserModule module) {
    return new ChangeUserModule_ProvideChangeUserViewFactory(module);
  }

  /**
   * A module built with a null view makes checkNotNull throw NullPointerException here, on first
   * use rather than when the module is constructed.
   */
  public static ChangeUserContract.View proxyProvideChangeUserView(ChangeUserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChangeUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
