/*
 * Resolves ThreeManageContract.View from the module, which returns the view given to its
 * constructor.
 */
package com.renrerio.tiyo.activity.threemanage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreeManageModule_ProvideThreeManageViewFactory
    implements Factory<ThreeManageContract.View> {
  private final ThreeManageModule module;

  public ThreeManageModule_ProvideThreeManageViewFactory(ThreeManageModule module) {
    this.module = module;
  }

  @Override
  public ThreeManageContract.View get() {
    return provideInstance(module);
  }

  public static ThreeManageContract.View provideInstance(ThreeManageModule module) {
    return proxyProvideThreeManageView(module);
  }

  public static ThreeManageModule_ProvideThreeManageViewFactory create(ThreeManageModule module) {
    return new ThreeManageModule_ProvideThreeManageViewFactory(module);
  }

  public static ThreeManageContract.View proxyProvideThreeManageView(ThreeManageModule instance) {
    // Throws with this message if the module was built with a null view, so a missing view fails
    // at injection time rather than on first use.
    return Preconditions.checkNotNull(
        instance.provideThreeManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
