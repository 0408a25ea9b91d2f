/*
 * Injects a ChangeUserOnePresenter into a ChangeUserOneActivity. It takes the presenter from the
 * provider it was built with and hands it to the base activity's presenter injector.
 */
package com.renrerio.tiyo.activity.changeUserone;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserOneActivity_MembersInjector implements MembersInjector<ChangeUserOneActivity> {
  private final Provider<ChangeUserOnePresenter> mPresenterProvider;

  public ChangeUserOneActivity_MembersInjector(Provider<ChangeUserOnePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserOneActivity> create(
      Provider<ChangeUserOnePresenter> mPresenterProvider) {
    return new ChangeUserOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserOneActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
