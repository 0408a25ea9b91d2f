/*
 * Produces the contract View for Dagger by asking the module for the view it was constructed with.
 */
package com.renrerio.tiyo.activity.changeUserone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserOneModule_ProvideChangeUserOneViewFactory implements Factory<ChangeUserOneContract.View> {
  private final ChangeUserOneModule module;

  public ChangeUserOneModule_ProvideChangeUserOneViewFactory(ChangeUserOneModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserOneContract.View get() {
    // get() and provideInstance both delegate to the static proxy, which makes the single call to
    // the module.
    return provideInstance(module);
  }

  public static ChangeUserOneContract.View provideInstance(ChangeUserOneModule module) {
    return proxyProvideChangeUserOneView(module);
  }

  public static ChangeUserOneModule_ProvideChangeUserOneViewFactory create(
      ChangeUserOneModule module) {
    return new ChangeUserOneModule_ProvideChangeUserOneViewFactory(module);
  }

  public static ChangeUserOneContract.View proxyProvideChangeUserOneView(
      ChangeUserOneModule instance) {
    // Throws a NullPointerException with this message when the module holds a null view, because
    // the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideChangeUserOneView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
