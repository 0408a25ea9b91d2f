/*
 * Dagger members injector for MvpBaseActivity. On each call, injectMembers takes a presenter from
 * the provider and stores it through BaseActivity_MembersInjector.injectMPresenter, which fills
 * the mPresenter field used by uMengLoginListener. The constructor and create only keep the
 * provider.
 */
package com.renrerio.tiyo.arms.base;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpBaseActivity_MembersInjector<P extends MvpBasePresenter> implements MembersInjector<MvpBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public MvpBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends MvpBasePresenter> MembersInjector<MvpBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new MvpBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MvpBaseActivity<P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
