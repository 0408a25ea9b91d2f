/*
 * Injects the presenter into a BindThirdActivity: injectMembers asks the stored provider for a
 * BindThirdPresenter and hands it to the base activity's injector, which sets the inherited
 * mPresenter field.
 */
package com.renrerio.tiyo.activity.bindthird;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindThirdActivity_MembersInjector
    implements MembersInjector<BindThirdActivity> {
  private final Provider<BindThirdPresenter> mPresenterProvider;

  public BindThirdActivity_MembersInjector(
      Provider<BindThirdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindThirdActivity> create(
      Provider<BindThirdPresenter> mPresenterProvider) {
    return new BindThirdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindThirdActivity instance) {
    // The provider is asked again on every call, so which instance arrives depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
