/*
 * Fills a HuoDongFragment's injected fields. injectMembers takes a presenter and an adapter from
 * their providers, stores the presenter through the arms library's BaseFragment injector, and
 * writes the adapter straight into the fragment.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.renrerio.tiyo.adapter.HuoDongAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuoDongFragment_MembersInjector implements MembersInjector<HuoDongFragment> {
  private final Provider<HuoDongPresenter> mPresenterProvider;

  private final Provider<HuoDongAdapter> adapterProvider;

  public HuoDongFragment_MembersInjector(Provider<HuoDongPresenter> mPresenterProvider,
      Provider<HuoDongAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HuoDongFragment> create(
      Provider<HuoDongPresenter> mPresenterProvider, Provider<HuoDongAdapter> adapterProvider) {
    return new HuoDongFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HuoDongFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(HuoDongFragment instance, HuoDongAdapter adapter) {
    // Direct field write, so HuoDongFragment.adapter must stay non-private and in this package.
    instance.adapter = adapter;
  }
}
