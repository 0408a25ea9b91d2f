/*
 * Wraps the module's adapter method as a Factory. Each get() calls provideBlackAdapter again, so
 * any sharing of a single adapter comes from the scope around this factory.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.renrerio.tiyo.im.my.BlackAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackListModule_ProvideBlackAdapterFactory implements Factory<BlackAdapter> {
  private final BlackListModule module;

  public BlackListModule_ProvideBlackAdapterFactory(BlackListModule module) {
    this.module = module;
  }

  @Override
  public BlackAdapter get() {
    return provideInstance(module);
  }

  public static BlackAdapter provideInstance(BlackListModule module) {
    return proxyProvideBlackAdapter(module);
  }

  public static BlackListModule_ProvideBlackAdapterFactory create(BlackListModule module) {
    return new BlackListModule_ProvideBlackAdapterFactory(module);
  }

  public static BlackAdapter proxyProvideBlackAdapter(BlackListModule instance) {
    // A null adapter from the module throws here at once, with the message below, instead of
    // failing later in the activity.
    return Preconditions.checkNotNull(
        instance.provideBlackAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
