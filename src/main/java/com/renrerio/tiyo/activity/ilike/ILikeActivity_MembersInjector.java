/*
 * Sets the injectable fields of an existing ILikeActivity. injectMembers reads one presenter and
 * one adapter from the providers passed to create. The presenter goes through the base activity's
 * injector, and the adapter is assigned straight to the activity's field. The static injectAdapter
 * lets a caller set the adapter without a provider.
 */
package com.renrerio.tiyo.activity.ilike;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ILikeActivity_MembersInjector implements MembersInjector<ILikeActivity> {
  private final Provider<ILikePresenter> mPresenterProvider;

  private final Provider<SearchAdapter> adapterProvider;

  public ILikeActivity_MembersInjector(Provider<ILikePresenter> mPresenterProvider,
      Provider<SearchAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ILikeActivity> create(
      Provider<ILikePresenter> mPresenterProvider, Provider<SearchAdapter> adapterProvider) {
    return new ILikeActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ILikeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * This writes the field directly, so ILikeActivity.adapter must stay non-private and reachable
   * from this package.
   */
  public static void injectAdapter(ILikeActivity instance, SearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
