/*
 * Hands out the view returned by SearchModule's provideSearchView, calling it on each get. A null
 * view makes checkNotNull throw a NullPointerException, so null is not passed on to the presenter.
 */
package com.renrerio.tiyo.activity.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideSearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    return provideInstance(module);
  }

  public static SearchContract.View provideInstance(SearchModule module) {
    return proxyProvideSearchView(module);
  }

  public static SearchModule_ProvideSearchViewFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchViewFactory(module);
  }

  public static SearchContract.View proxyProvideSearchView(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
