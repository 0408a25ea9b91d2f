/*
 * Exposes the View held by LoginHomeModule as a Provider. Each get asks the module again and
 * rejects null, so it hands out whatever object the module was built with.
 */
package com.renrerio.tiyo.activity.loginhome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginHomeModule_ProvideLoginHomeViewFactory implements Factory<LoginHomeContract.View> {
  private final LoginHomeModule module;

  public LoginHomeModule_ProvideLoginHomeViewFactory(LoginHomeModule module) {
    this.module = module;
  }

  @Override
  public LoginHomeContract.View get() {
    return provideInstance(module);
  }

  public static LoginHomeContract.View provideInstance(LoginHomeModule module) {
    return proxyProvideLoginHomeView(module);
  }

  public static LoginHomeModule_ProvideLoginHomeViewFactory create(LoginHomeModule module) {
    return new LoginHomeModule_ProvideLoginHomeViewFactory(module);
  }

  public static LoginHomeContract.View proxyProvideLoginHomeView(LoginHomeModule instance) {
    // A module built with a null view fails here with NullPointerException rather than later in
    // the presenter.
    return Preconditions.checkNotNull(instance.provideLoginHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
