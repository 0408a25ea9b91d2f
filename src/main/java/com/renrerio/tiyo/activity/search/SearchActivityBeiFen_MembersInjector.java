/*
 * Fills the presenter and the search adapter of a SearchActivityBeiFen instance from two Dagger
 * providers. injectMembers calls get() on each provider on every call, passes the presenter to
 * BaseActivity_MembersInjector and assigns the adapter directly; create and the constructor only
 * keep the providers.
 */
package com.renrerio.tiyo.activity.search;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityBeiFen_MembersInjector implements MembersInjector<SearchActivityBeiFen> {
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<SearchAdapter> adapterProvider;

  public SearchActivityBeiFen_MembersInjector(Provider<SearchPresenter> mPresenterProvider,
      Provider<SearchAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchActivityBeiFen> create(
      Provider<SearchPresenter> mPresenterProvider, Provider<SearchAdapter> adapterProvider) {
    return new SearchActivityBeiFen_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchActivityBeiFen instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so the target's adapter field must be visible within this package.
   */
  public static void injectAdapter(SearchActivityBeiFen instance, SearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
