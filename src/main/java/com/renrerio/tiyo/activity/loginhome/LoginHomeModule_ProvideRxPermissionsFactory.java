/*
 * Provides RxPermissions by delegating to the module's provideRxPermissions on each get, with a
 * null check on the result.
 */
package com.renrerio.tiyo.activity.loginhome;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginHomeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final LoginHomeModule module;

  public LoginHomeModule_ProvideRxPermissionsFactory(LoginHomeModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(LoginHomeModule module) {
    return proxyProvideRxPermissions(module);
  }

  public static LoginHomeModule_ProvideRxPermissionsFactory create(LoginHomeModule module) {
    return new LoginHomeModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(LoginHomeModule instance) {
    // Each call runs provideRxPermissions again and makes a new wrapper; sharing one instance
    // depends on how the component scopes this binding.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
