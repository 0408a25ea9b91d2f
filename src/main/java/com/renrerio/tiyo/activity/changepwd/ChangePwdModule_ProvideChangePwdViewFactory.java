/*
 * Turns the view kept in ChangePwdModule into a factory: each get() asks the module for its stored
 * view, so every call returns the same object that was passed to the module's constructor.
 */
package com.renrerio.tiyo.activity.changepwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModule_ProvideChangePwdViewFactory implements Factory<ChangePwdContract.View> {
  private final ChangePwdModule module;

  public ChangePwdModule_ProvideChangePwdViewFactory(ChangePwdModule module) {
    this.module = module;
  }

  @Override
  public ChangePwdContract.View get() {
    return provideInstance(module);
  }

  public static ChangePwdContract.View provideInstance(ChangePwdModule module) {
    return proxyProvideChangePwdView(module);
  }

  public static ChangePwdModule_ProvideChangePwdViewFactory create(ChangePwdModule module) {
    return new ChangePwdModule_ProvideChangePwdViewFactory(module);
  }

  public static ChangePwdContract.View proxyProvideChangePwdView(ChangePwdModule instance) {
    // Stops here, before any presenter is built, when the module was constructed with a null view.
    return Preconditions.checkNotNull(
        instance.provideChangePwdView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
