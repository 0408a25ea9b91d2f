/*
 * Sets the adapter field of an existing QuanDynamicPresenter from a MyDynamicAdapter provider.
 * injectMembers reads the provider once per call. The static injectAdapter lets the presenter
 * factory do the same assignment with a value it already holds.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuanDynamicPresenter_MembersInjector
    implements MembersInjector<QuanDynamicPresenter> {
  private final Provider<MyDynamicAdapter> adapterProvider;

  public QuanDynamicPresenter_MembersInjector(Provider<MyDynamicAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuanDynamicPresenter> create(
      Provider<MyDynamicAdapter> adapterProvider) {
    return new QuanDynamicPresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(QuanDynamicPresenter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(
      QuanDynamicPresenter instance, MyDynamicAdapter adapter) {
    // Writes the field directly, so adapter must be non-private and visible in this package.
    // Calling this a second time replaces the earlier adapter.
    instance.adapter = adapter;
  }
}
