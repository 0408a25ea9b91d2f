/*
 * Fills a JuBaoInfoActivity's injected fields from two providers: injectMembers first hands the
 * presenter to the base activity injector, then assigns the adapter directly. Each call asks both
 * providers again, so whether the same instances come back depends on how the component that built
 * these providers scopes them.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuBaoInfoActivity_MembersInjector implements MembersInjector<JuBaoInfoActivity> {
  private final Provider<JuBaoInfoPresenter> mPresenterProvider;

  private final Provider<AddImgAdapter> adapterProvider;

  public JuBaoInfoActivity_MembersInjector(Provider<JuBaoInfoPresenter> mPresenterProvider,
      Provider<AddImgAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<JuBaoInfoActivity> create(
      Provider<JuBaoInfoPresenter> mPresenterProvider,
      Provider<AddImgAdapter> adapterProvider) {
    return new JuBaoInfoActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(JuBaoInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so adapter must stay visible within this package.
   */
  public static void injectAdapter(JuBaoInfoActivity instance, AddImgAdapter adapter) {
    instance.adapter = adapter;
  }
}
