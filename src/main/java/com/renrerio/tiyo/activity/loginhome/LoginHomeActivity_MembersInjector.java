/*
 * Fills the two injected fields of LoginHomeActivity from providers. The presenter goes through
 * the base activity's injector and RxPermissions is written straight into the package-visible
 * field. Each injectMembers call draws a value from each provider, so whether instances are shared
 * depends on the providers passed in.
 */
package com.renrerio.tiyo.activity.loginhome;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginHomeActivity_MembersInjector implements MembersInjector<LoginHomeActivity> {
  private final Provider<LoginHomePresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public LoginHomeActivity_MembersInjector(
      Provider<LoginHomePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<LoginHomeActivity> create(
      Provider<LoginHomePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new LoginHomeActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginHomeActivity instance) {
    // The presenter is set first, then RxPermissions; both come from the same component.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Static so the component can set the field directly; this works only because the field is
   * package-private and this class is in the same package.
   */
  public static void injectMRxPermissions(
      LoginHomeActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
