/*
 * Binds the view interface through ILikeModule. get, provideInstance and proxyProvideILikeView
 * each end in the module's provideILikeView, which returns the view given to the module's
 * constructor.
 */
package com.renrerio.tiyo.activity.ilike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ILikeModule_ProvideILikeViewFactory implements Factory<ILikeContract.View> {
  private final ILikeModule module;

  public ILikeModule_ProvideILikeViewFactory(ILikeModule module) {
    this.module = module;
  }

  @Override
  public ILikeContract.View get() {
    return provideInstance(module);
  }

  public static ILikeContract.View provideInstance(ILikeModule module) {
    return proxyProvideILikeView(module);
  }

  public static ILikeModule_ProvideILikeViewFactory create(ILikeModule module) {
    return new ILikeModule_ProvideILikeViewFactory(module);
  }

  /**
   * A module built with a null view makes checkNotNull throw a NullPointerException here.
   */
  public static ILikeContract.View proxyProvideILikeView(ILikeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideILikeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
