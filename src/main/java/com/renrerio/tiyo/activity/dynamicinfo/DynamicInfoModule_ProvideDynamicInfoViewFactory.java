/*
 * Dagger factory for the View binding. Every get() returns the View the module was built with, so
 * all consumers receive that same instance.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicInfoModule_ProvideDynamicInfoViewFactory
    implements Factory<DynamicInfoContract.View> {
  private final DynamicInfoModule module;

  public DynamicInfoModule_ProvideDynamicInfoViewFactory(DynamicInfoModule module) {
    this.module = module;
  }

  @Override
  public DynamicInfoContract.View get() {
    return provideInstance(module);
  }

  public static DynamicInfoContract.View provideInstance(DynamicInfoModule module) {
    return proxyProvideDynamicInfoView(module);
  }

  public static DynamicInfoModule_ProvideDynamicInfoViewFactory create(DynamicInfoModule module) {
    return new DynamicInfoModule_ProvideDynamicInfoViewFactory(module);
  }

  public static DynamicInfoContract.View proxyProvideDynamicInfoView(DynamicInfoModule instance) {
    // If the module was built with a null view, this fails with the message when the presenter is
    // constructed, not later when the view is used.
    return Preconditions.checkNotNull(
        instance.provideDynamicInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
