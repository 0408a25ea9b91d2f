/*
 * Sets the presenter's package-private adapter field. It does so either from a stored provider
 * through injectMembers, or directly through the static injectAdapter that XieHouPresenter_Factory
 * calls after construction.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.renrerio.tiyo.adapter.XieHouAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XieHouPresenter_MembersInjector
    implements MembersInjector<XieHouPresenter> {
  private final Provider<XieHouAdapter> adapterProvider;

  public XieHouPresenter_MembersInjector(Provider<XieHouAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<XieHouPresenter> create(
      Provider<XieHouAdapter> adapterProvider) {
    return new XieHouPresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(XieHouPresenter instance) {
    // Each call asks the provider again, so which adapter is set depends on that provider's
    // scoping.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(XieHouPresenter instance, XieHouAdapter adapter) {
    instance.adapter = adapter;
  }
}
