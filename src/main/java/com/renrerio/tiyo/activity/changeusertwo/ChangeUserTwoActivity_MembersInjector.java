/*
 * Injects the presenter into ChangeUserTwoActivity for Dagger, taking it from the provider at the
 * moment of injection.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserTwoActivity_MembersInjector implements MembersInjector<ChangeUserTwoActivity> {
  private final Provider<ChangeUserTwoPresenter> mPresenterProvider;

  public ChangeUserTwoActivity_MembersInjector(
      Provider<ChangeUserTwoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserTwoActivity> create(
      Provider<ChangeUserTwoPresenter> mPresenterProvider) {
    return new ChangeUserTwoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserTwoActivity instance) {
    // Hands the assignment to the base activity injector, which sets mPresenter, the field the
    // activity's next button calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
