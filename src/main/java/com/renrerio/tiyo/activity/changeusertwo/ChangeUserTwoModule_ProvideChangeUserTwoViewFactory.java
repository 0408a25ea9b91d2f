/*
 * Supplies the activity's view to Dagger: get calls provideInstance, which calls the proxy, which
 * asks the module for the view it was constructed with.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserTwoModule_ProvideChangeUserTwoViewFactory implements Factory<ChangeUserTwoContract.View> {
  private final ChangeUserTwoModule module;

  public ChangeUserTwoModule_ProvideChangeUserTwoViewFactory(ChangeUserTwoModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserTwoContract.View get() {
    return provideInstance(module);
  }

  public static ChangeUserTwoContract.View provideInstance(ChangeUserTwoModule module) {
    return proxyProvideChangeUserTwoView(module);
  }

  public static ChangeUserTwoModule_ProvideChangeUserTwoViewFactory create(ChangeUserTwoModule module) {
    return new ChangeUserTwoModule_ProvideChangeUserTwoViewFactory(module);
  }

  public static ChangeUserTwoContract.View proxyProvideChangeUserTwoView(ChangeUserTwoModule instance) {
    // A module built with a null view fails here with a NullPointerException, instead of passing
    // null on to the presenter.
    return Preconditions.checkNotNull(instance.provideChangeUserTwoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
