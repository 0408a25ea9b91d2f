/*
 * Supplies the change-user-three view to Dagger by asking the module for it. The calls run get,
 * then provideInstance, then the proxy method, which ends in a non-null check.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserThreeModule_ProvideChangeUserThreeViewFactory implements Factory<ChangeUserThreeContract.View> {
  private final ChangeUserThreeModule module;

  public ChangeUserThreeModule_ProvideChangeUserThreeViewFactory(ChangeUserThreeModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserThreeContract.View get() {
    return provideInstance(module);
  }

  public static ChangeUserThreeContract.View provideInstance(ChangeUserThreeModule module) {
    return proxyProvideChangeUserThreeView(module);
  }

  public static ChangeUserThreeModule_ProvideChangeUserThreeViewFactory create(ChangeUserThreeModule module) {
    return new ChangeUserThreeModule_ProvideChangeUserThreeViewFactory(module);
  }

  public static ChangeUserThreeContract.View proxyProvideChangeUserThreeView(ChangeUserThreeModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, so whoever
    // depends on the view never receives null.
    return Preconditions.checkNotNull(instance.provideChangeUserThreeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
