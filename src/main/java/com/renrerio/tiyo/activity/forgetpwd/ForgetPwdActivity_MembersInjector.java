/*
 * Fills the presenter field of a ForgetPwdActivity. The constructor stores a Provider for
 * ForgetPwdPresenter, and each injectMembers call takes a presenter from it and hands that to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // Each call makes a fresh get() on the Provider, so whether activities share one presenter
    // depends on the Provider given to create.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
