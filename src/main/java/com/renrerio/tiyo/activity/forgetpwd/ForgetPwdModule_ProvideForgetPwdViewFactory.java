/*
 * Produces the ForgetPwdContract.View binding from a ForgetPwdModule. get() goes through
 * provideInstance to proxyProvideForgetPwdView, which returns the same view object the module was
 * built with on every call.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdModule_ProvideForgetPwdViewFactory implements Factory<ForgetPwdContract.View> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideForgetPwdViewFactory(ForgetPwdModule module) {
    this.module = module;
  }

  @Override
  public ForgetPwdContract.View get() {
    return provideInstance(module);
  }

  public static ForgetPwdContract.View provideInstance(ForgetPwdModule module) {
    return proxyProvideForgetPwdView(module);
  }

  public static ForgetPwdModule_ProvideForgetPwdViewFactory create(ForgetPwdModule module) {
    return new ForgetPwdModule_ProvideForgetPwdViewFactory(module);
  }

  public static ForgetPwdContract.View proxyProvideForgetPwdView(ForgetPwdModule instance) {
    // If the module was constructed with a null view, the first request for the view throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideForgetPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
