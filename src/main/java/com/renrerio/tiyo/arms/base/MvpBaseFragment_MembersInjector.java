/*
 * Dagger members injector for MvpBaseFragment. On every call, injectMembers pulls a presenter from
 * the provider and passes it to BaseFragment_MembersInjector.injectMPresenter, which fills the
 * fragment's presenter field. The static create factory and the constructor only store the
 * provider for those later calls.
 */
package com.renrerio.tiyo.arms.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpBaseFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<MvpBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public MvpBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<MvpBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new MvpBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MvpBaseFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
