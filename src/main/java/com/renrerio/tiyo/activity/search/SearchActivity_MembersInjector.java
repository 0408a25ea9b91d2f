/*
 * Dagger MembersInjector for SearchActivity. injectMembers takes one value from each provider on
 * every call, gives the presenter to BaseActivity_MembersInjector and writes the adapter into the
 * activity's package-private adapter field. create and the constructor only store the two
 * providers.
 */
package com.renrerio.tiyo.activity.search;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<SearchAdapter> adapterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider,
      Provider<SearchAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider, Provider<SearchAdapter> adapterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Direct field write; this works because the activity declares adapter with no access modifier
   * in this same package.
   */
  public static void injectAdapter(SearchActivity instance, SearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
