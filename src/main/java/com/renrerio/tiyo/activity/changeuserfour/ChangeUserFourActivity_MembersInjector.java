/*
 * Fills the presenter field of ChangeUserFourActivity from a stored ChangeUserFourPresenter
 * provider; create wraps a provider in a new injector.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserFourActivity_MembersInjector implements MembersInjector<ChangeUserFourActivity> {
  private final Provider<ChangeUserFourPresenter> mPresenterProvider;

  public ChangeUserFourActivity_MembersInjector(
      Provider<ChangeUserFourPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserFourActivity> create(
      Provider<ChangeUserFourPresenter> mPresenterProvider) {
    return new ChangeUserFourActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserFourActivity instance) {
    // Asks the provider for one presenter on each injection and passes it to the base activity's
    // injector, which sets the inherited field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
