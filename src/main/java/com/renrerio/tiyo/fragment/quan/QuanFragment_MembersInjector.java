/*
 * Fills a QuanFragment's presenter field. Each injectMembers call asks the provider for a
 * presenter and hands it to the base fragment's injectMPresenter helper.
 */
package com.renrerio.tiyo.fragment.quan;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuanFragment_MembersInjector implements MembersInjector<QuanFragment> {
  private final Provider<QuanPresenter> mPresenterProvider;

  public QuanFragment_MembersInjector(Provider<QuanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuanFragment> create(Provider<QuanPresenter> mPresenterProvider) {
    return new QuanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuanFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
