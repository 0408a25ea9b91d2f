/*
 * Injects the activity's presenter: injectMembers takes one presenter from the provider and stores
 * it through the base activity's injector, which is what fills mPresenter.
 */
package com.renrerio.tiyo.activity.threemanage;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeManageActivity_MembersInjector implements MembersInjector<ThreeManageActivity> {
  private final Provider<ThreeManagePresenter> mPresenterProvider;

  public ThreeManageActivity_MembersInjector(Provider<ThreeManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThreeManageActivity> create(
      Provider<ThreeManagePresenter> mPresenterProvider) {
    return new ThreeManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThreeManageActivity instance) {
    // get() is called on every injection, so whether the same presenter is reused depends on the
    // provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
