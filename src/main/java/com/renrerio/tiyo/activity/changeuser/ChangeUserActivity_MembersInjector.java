/*
 * Puts a presenter into a ChangeUserActivity: the injector keeps a ChangeUserPresenter provider,
 * and injectMembers takes a presenter from it and hands it to BaseActivity_MembersInjector, which
 * assigns the activity's mPresenter field.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserActivity_MembersInjector implements MembersInjector<ChangeUserActivity> {
  private final Provider<ChangeUserPresenter> mPresenterProvider;

  public ChangeUserActivity_MembersInjector(Provider<ChangeUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserActivity> create(
      Provider<ChangeUserPresenter> mPresenterProvider) {
    return new ChangeUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserActivity instance) {
    // The provider is asked again on every injection, so sharing depends on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
