/*
 * Binds SearchAdapter through ILikeModule. get calls the module's provideSearchAdapter via
 * provideInstance and proxyProvideSearchAdapter, with a null check on the result.
 */
package com.renrerio.tiyo.activity.ilike;

import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ILikeModule_ProvideSearchAdapterFactory implements Factory<SearchAdapter> {
  private final ILikeModule module;

  public ILikeModule_ProvideSearchAdapterFactory(ILikeModule module) {
    this.module = module;
  }

  @Override
  public SearchAdapter get() {
    return provideInstance(module);
  }

  public static SearchAdapter provideInstance(ILikeModule module) {
    return proxyProvideSearchAdapter(module);
  }

  public static ILikeModule_ProvideSearchAdapterFactory create(ILikeModule module) {
    return new ILikeModule_ProvideSearchAdapterFactory(module);
  }

  /**
   * Every call runs provideSearchAdapter again, which constructs a new adapter, so the activity
   * and presenter share one adapter only if the caller keeps a single instance.
   */
  public static SearchAdapter proxyProvideSearchAdapter(ILikeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
