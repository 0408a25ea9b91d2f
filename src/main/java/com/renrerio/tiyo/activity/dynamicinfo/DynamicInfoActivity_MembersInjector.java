/*
 * Supplies a DynamicInfoActivity with its presenter: each injectMembers call takes a
 * DynamicInfoPresenter from the provider and hands it to the base activity's presenter setter.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicInfoActivity_MembersInjector implements MembersInjector<DynamicInfoActivity> {
  private final Provider<DynamicInfoPresenter> mPresenterProvider;

  public DynamicInfoActivity_MembersInjector(Provider<DynamicInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicInfoActivity> create(
      Provider<DynamicInfoPresenter> mPresenterProvider) {
    return new DynamicInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicInfoActivity instance) {
    // A new get() runs on every injection, so whether instances are shared depends on the
    // provider's scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
