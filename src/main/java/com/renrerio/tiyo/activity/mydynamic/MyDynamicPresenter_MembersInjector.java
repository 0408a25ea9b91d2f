/*
 * Sets the adapter field on an existing MyDynamicPresenter. injectMembers asks the provider for an
 * adapter each time it runs, and the static injectAdapter does the assignment.
 * MyDynamicPresenter_Factory also calls injectAdapter. No other field is touched.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicPresenter_MembersInjector implements MembersInjector<MyDynamicPresenter> {
  private final Provider<MyDynamicAdapter> adapterProvider;

  public MyDynamicPresenter_MembersInjector(Provider<MyDynamicAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyDynamicPresenter> create(
      Provider<MyDynamicAdapter> adapterProvider) {
    return new MyDynamicPresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(MyDynamicPresenter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  // Assigns directly to the package-visible field with no null check.
  public static void injectAdapter(MyDynamicPresenter instance, MyDynamicAdapter adapter) {
    instance.adapter = adapter;
  }
}
