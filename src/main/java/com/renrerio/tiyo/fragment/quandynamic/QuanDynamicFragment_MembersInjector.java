/*
 * Injects a QuanDynamicFragment by taking a presenter and an adapter from their providers and
 * writing them into the fragment.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuanDynamicFragment_MembersInjector implements MembersInjector<QuanDynamicFragment> {
  private final Provider<QuanDynamicPresenter> mPresenterProvider;

  private final Provider<MyDynamicAdapter> adapterProvider;

  public QuanDynamicFragment_MembersInjector(
      Provider<QuanDynamicPresenter> mPresenterProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuanDynamicFragment> create(
      Provider<QuanDynamicPresenter> mPresenterProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    return new QuanDynamicFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(QuanDynamicFragment instance) {
    // The presenter goes in through BaseFragment_MembersInjector.injectMPresenter; each
    // injectMembers call makes a fresh get() on both providers.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so adapter in QuanDynamicFragment cannot be private.
   */
  public static void injectAdapter(QuanDynamicFragment instance, MyDynamicAdapter adapter) {
    instance.adapter = adapter;
  }
}
