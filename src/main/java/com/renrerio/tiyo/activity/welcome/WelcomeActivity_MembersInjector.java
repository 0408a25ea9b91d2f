/*
 * Fills WelcomeActivity's injected fields from two providers. The presenter is set through
 * BaseActivity_MembersInjector, and RxPermissions is assigned directly to the activity's field.
 */
package com.renrerio.tiyo.activity.welcome;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public WelcomeActivity_MembersInjector(
      Provider<WelcomePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Each call takes values from the providers again and sets the presenter before RxPermissions;
    // whether those are shared instances depends on the providers passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      WelcomeActivity instance, RxPermissions mRxPermissions) {
    // Works only because mRxPermissions is package-private and this class is in the same package.
    instance.mRxPermissions = mRxPermissions;
  }
}
