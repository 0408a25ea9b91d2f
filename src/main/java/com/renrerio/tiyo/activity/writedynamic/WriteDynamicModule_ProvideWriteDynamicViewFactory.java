/*
 * Supplies the view held by WriteDynamicModule; every get() returns that same stored instance
 * through provideWriteDynamicView.
 */
package com.renrerio.tiyo.activity.writedynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WriteDynamicModule_ProvideWriteDynamicViewFactory implements Factory<WriteDynamicContract.View> {
  private final WriteDynamicModule module;

  public WriteDynamicModule_ProvideWriteDynamicViewFactory(WriteDynamicModule module) {
    this.module = module;
  }

  @Override
  public WriteDynamicContract.View get() {
    return provideInstance(module);
  }

  public static WriteDynamicContract.View provideInstance(WriteDynamicModule module) {
    return proxyProvideWriteDynamicView(module);
  }

  public static WriteDynamicModule_ProvideWriteDynamicViewFactory create(
      WriteDynamicModule module) {
    return new WriteDynamicModule_ProvideWriteDynamicViewFactory(module);
  }

  public static WriteDynamicContract.View proxyProvideWriteDynamicView(
      WriteDynamicModule instance) {
    // If the module was built with a null view, provisioning fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideWriteDynamicView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
