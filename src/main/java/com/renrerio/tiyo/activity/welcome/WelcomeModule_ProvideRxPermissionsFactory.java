/*
 * Supplies RxPermissions by calling WelcomeModule.provideRxPermissions on its module each time
 * get() runs, and rejects a null result with NullPointerException.
 */
package com.renrerio.tiyo.activity.welcome;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideRxPermissionsFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(WelcomeModule module) {
    return proxyProvideRxPermissions(module);
  }

  public static WelcomeModule_ProvideRxPermissionsFactory create(WelcomeModule module) {
    return new WelcomeModule_ProvideRxPermissionsFactory(module);
  }

  /**
   * Static, so a component can call it with just the module. Any ClassCastException from the
   * module's cast passes straight through.
   */
  public static RxPermissions proxyProvideRxPermissions(WelcomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
