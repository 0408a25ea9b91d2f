/*
 * Exposes the view stored in ChangeUserFourModule as a Dagger Factory. get() goes through
 * provideInstance to the module's provide method, which returns the same view on every call.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserFourModule_ProvideChangeUserFourViewFactory implements Factory<ChangeUserFourContract.View> {
  private final ChangeUserFourModule module;

  public ChangeUserFourModule_ProvideChangeUserFourViewFactory(ChangeUserFourModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserFourContract.View get() {
    return provideInstance(module);
  }

  public static ChangeUserFourContract.View provideInstance(ChangeUserFourModule module) {
    return proxyProvideChangeUserFourView(module);
  }

  public static ChangeUserFourModule_ProvideChangeUserFourViewFactory create(
      ChangeUserFourModule module) {
    return new ChangeUserFourModule_ProvideChangeUserFourViewFactory(module);
  }

  public static ChangeUserFourContract.View proxyProvideChangeUserFourView(
      ChangeUserFourModule instance) {
    // If the module was built with a null view, the error surfaces here with this message when the
    // view is first requested, not when the module is constructed.
    return Preconditions.checkNotNull(instance.provideChangeUserFourView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
