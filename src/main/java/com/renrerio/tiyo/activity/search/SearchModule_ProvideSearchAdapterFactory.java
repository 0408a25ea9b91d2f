/*
 * Supplies the search adapter by calling the module's provideSearchAdapter each time get runs. If
 * that method returns null, checkNotNull throws a NullPointerException. The static helpers let a
 * caller build the adapter without holding a factory instance.
 */
package com.renrerio.tiyo.activity.search;

import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchAdapterFactory implements Factory<SearchAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchAdapter get() {
    return provideInstance(module);
  }

  public static SearchAdapter provideInstance(SearchModule module) {
    return proxyProvideSearchAdapter(module);
  }

  public static SearchModule_ProvideSearchAdapterFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchAdapterFactory(module);
  }

  public static SearchAdapter proxyProvideSearchAdapter(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
