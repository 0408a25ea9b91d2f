/*
 * Injects a XieHouImgFragment by taking a XieHouImgPresenter from the stored provider and handing
 * it to BaseFragment_MembersInjector.injectMPresenter, which sets the base fragment's presenter.
 * No other member of the fragment is set here, and the provider is read again on every
 * injectMembers call.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XieHouImgFragment_MembersInjector
    implements MembersInjector<XieHouImgFragment> {
  private final Provider<XieHouImgPresenter> mPresenterProvider;

  public XieHouImgFragment_MembersInjector(Provider<XieHouImgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XieHouImgFragment> create(
      Provider<XieHouImgPresenter> mPresenterProvider) {
    return new XieHouImgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XieHouImgFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
