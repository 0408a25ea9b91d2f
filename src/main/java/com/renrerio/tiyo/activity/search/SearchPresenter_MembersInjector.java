/*
 * Injects the adapter field of an existing SearchPresenter, taking a value from the provider on
 * each injectMembers call. injectAdapter is the static form that SearchPresenter_Factory calls
 * after construction.
 */
package com.renrerio.tiyo.activity.search;

import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<SearchAdapter> adapterProvider;

  public SearchPresenter_MembersInjector(Provider<SearchAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<SearchAdapter> adapterProvider) {
    return new SearchPresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SearchPresenter instance, SearchAdapter adapter) {
    // A plain field write, possible because adapter is package-private and this class shares its
    // package.
    instance.adapter = adapter;
  }
}
