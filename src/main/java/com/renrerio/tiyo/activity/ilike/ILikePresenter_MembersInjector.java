/*
 * Sets the adapter field of an existing ILikePresenter. injectMembers reads one SearchAdapter from
 * the provider passed to create, and the static injectAdapter assigns a given adapter directly.
 */
package com.renrerio.tiyo.activity.ilike;

import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ILikePresenter_MembersInjector implements MembersInjector<ILikePresenter> {
  private final Provider<SearchAdapter> adapterProvider;

  public ILikePresenter_MembersInjector(Provider<SearchAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ILikePresenter> create(Provider<SearchAdapter> adapterProvider) {
    return new ILikePresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ILikePresenter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * This writes the field directly, which needs ILikePresenter.adapter to stay non-private and in
   * this package.
   */
  public static void injectAdapter(ILikePresenter instance, SearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
