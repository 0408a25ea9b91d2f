/*
 * Fills a WriteDynamicActivity's injected fields after the activity exists. The presenter goes
 * through the base activity's injector, and the AddImgAdapter is written straight into the
 * activity's adapter field.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteDynamicActivity_MembersInjector implements MembersInjector<WriteDynamicActivity> {
  private final Provider<WriteDynamicPresenter> mPresenterProvider;

  private final Provider<AddImgAdapter> adapterProvider;

  public WriteDynamicActivity_MembersInjector(Provider<WriteDynamicPresenter> mPresenterProvider,
      Provider<AddImgAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WriteDynamicActivity> create(
      Provider<WriteDynamicPresenter> mPresenterProvider,
      Provider<AddImgAdapter> adapterProvider) {
    return new WriteDynamicActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WriteDynamicActivity instance) {
    // Each call reads both providers, so a fresh value is injected unless the providers reuse one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(WriteDynamicActivity instance, AddImgAdapter adapter) {
    // This is a direct field write, so adapter must stay visible to this package.
    instance.adapter = adapter;
  }
}
