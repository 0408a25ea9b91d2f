/*
 * Fills a XieHouFragment's injected fields. injectMembers first sets mPresenter through the base
 * fragment's injector and then sets the adapter, asking each provider once. The static
 * injectAdapter lets other code assign an adapter it already holds. initMyView and initListeners
 * use both fields with no null checks.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.renrerio.tiyo.adapter.XieHouAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XieHouFragment_MembersInjector
    implements MembersInjector<XieHouFragment> {
  private final Provider<XieHouPresenter> mPresenterProvider;

  private final Provider<XieHouAdapter> adapterProvider;

  public XieHouFragment_MembersInjector(
      Provider<XieHouPresenter> mPresenterProvider,
      Provider<XieHouAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<XieHouFragment> create(
      Provider<XieHouPresenter> mPresenterProvider,
      Provider<XieHouAdapter> adapterProvider) {
    return new XieHouFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(XieHouFragment instance) {
    BaseFragment_MembersInjector.<XieHouPresenter>injectMPresenter(
        instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(
      XieHouFragment instance, XieHouAdapter adapter) {
    // Direct field write, which is why adapter in XieHouFragment is package-visible rather than
    // private.
    instance.adapter = adapter;
  }
}
