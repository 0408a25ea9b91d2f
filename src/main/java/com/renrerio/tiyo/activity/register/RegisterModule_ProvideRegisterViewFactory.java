/*
 * Dagger factory that supplies the register view by calling RegisterModule.provideRegisterView on
 * every get; the method takes no arguments, so the view comes from state the module itself holds.
 */
package com.renrerio.tiyo.activity.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 注册
 */
public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return provideInstance(module);
  }

  public static RegisterContract.View provideInstance(RegisterModule module) {
    return proxyProvideRegisterView(module);
  }

  public static RegisterModule_ProvideRegisterViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    // A null view from the module fails here straight away with a NullPointerException, rather
    // than later inside the presenter.
    return Preconditions.checkNotNull(
        instance.provideRegisterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
