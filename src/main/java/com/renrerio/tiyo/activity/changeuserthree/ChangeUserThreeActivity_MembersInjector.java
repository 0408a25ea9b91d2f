/*
 * Sets the activity's presenter after construction. Each injectMembers call takes a presenter from
 * the provider and hands it to the base activity's injector, which assigns mPresenter.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserThreeActivity_MembersInjector implements MembersInjector<ChangeUserThreeActivity> {
  private final Provider<ChangeUserThreePresenter> mPresenterProvider;

  public ChangeUserThreeActivity_MembersInjector(
      Provider<ChangeUserThreePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserThreeActivity> create(
      Provider<ChangeUserThreePresenter> mPresenterProvider) {
    return new ChangeUserThreeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserThreeActivity instance) {
    // The presenter field belongs to the base activity, so its injector does the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
