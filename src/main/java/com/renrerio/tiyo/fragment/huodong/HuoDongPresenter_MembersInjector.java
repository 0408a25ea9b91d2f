/*
 * Sets HuoDongPresenter's only injected field, its adapter, taking a value from adapterProvider on
 * each injectMembers call.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.renrerio.tiyo.adapter.HuoDongAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuoDongPresenter_MembersInjector implements MembersInjector<HuoDongPresenter> {
  private final Provider<HuoDongAdapter> adapterProvider;

  public HuoDongPresenter_MembersInjector(Provider<HuoDongAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HuoDongPresenter> create(Provider<HuoDongAdapter> adapterProvider) {
    return new HuoDongPresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HuoDongPresenter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(HuoDongPresenter instance, HuoDongAdapter adapter) {
    // Direct field write, so HuoDongPresenter.adapter must stay non-private and in this package.
    instance.adapter = adapter;
  }
}
