/*
 * Fills the injected fields of a MyDynamicActivity. injectMembers asks both stored providers for
 * an object on every call. It hands the presenter to BaseActivity_MembersInjector and writes the
 * adapter straight into the activity's adapter field. create builds the same injector from the two
 * providers.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicActivity_MembersInjector implements MembersInjector<MyDynamicActivity> {
  private final Provider<MyDynamicPresenter> mPresenterProvider;

  private final Provider<MyDynamicAdapter> adapterProvider;

  public MyDynamicActivity_MembersInjector(Provider<MyDynamicPresenter> mPresenterProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyDynamicActivity> create(
      Provider<MyDynamicPresenter> mPresenterProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    return new MyDynamicActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyDynamicActivity instance) {
    // The presenter is set before the adapter. Whether repeated calls get the same instances
    // depends only on the providers passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MyDynamicActivity instance, MyDynamicAdapter adapter) {
    instance.adapter = adapter;
  }
}
