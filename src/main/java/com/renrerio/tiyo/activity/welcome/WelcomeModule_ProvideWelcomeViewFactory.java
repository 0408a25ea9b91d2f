/*
 * Supplies WelcomeContract.View by returning the view stored in WelcomeModule, so every get()
 * yields the same object the module was built with.
 */
package com.renrerio.tiyo.activity.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideWelcomeViewFactory implements Factory<WelcomeContract.View> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideWelcomeViewFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {
    return provideInstance(module);
  }

  public static WelcomeContract.View provideInstance(WelcomeModule module) {
    return proxyProvideWelcomeView(module);
  }

  public static WelcomeModule_ProvideWelcomeViewFactory create(WelcomeModule module) {
    return new WelcomeModule_ProvideWelcomeViewFactory(module);
  }

  /**
   * A null result can only come from a module built with a null view; in that case this throws
   * NullPointerException instead of injecting it.
   */
  public static WelcomeContract.View proxyProvideWelcomeView(WelcomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWelcomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
