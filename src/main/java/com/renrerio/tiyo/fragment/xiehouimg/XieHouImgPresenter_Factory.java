/*
 * Builds XieHouImgPresenter instances from five providers. get delegates to provideInstance, which
 * reads each provider once and passes the values to the constructor, so every call returns a new
 * presenter. create wraps the providers in a factory, and newXieHouImgPresenter takes ready
 * values. No field injection follows construction, unlike the factory for XieHouPresenter.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XieHouImgPresenter_Factory
    implements Factory<XieHouImgPresenter> {
  private final Provider<XieHouImgContract.Model> modelProvider;

  private final Provider<XieHouImgContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored here; none is read until get is called.
   */
  public XieHouImgPresenter_Factory(
      Provider<XieHouImgContract.Model> modelProvider,
      Provider<XieHouImgContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public XieHouImgPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static XieHouImgPresenter provideInstance(
      Provider<XieHouImgContract.Model> modelProvider,
      Provider<XieHouImgContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments go in constructor order: model, view, handler, application, then app manager; the
    // presenter itself reorders the last two for its base class.
    return new XieHouImgPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static XieHouImgPresenter_Factory create(
      Provider<XieHouImgContract.Model> modelProvider,
      Provider<XieHouImgContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new XieHouImgPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Gives the same result as provideInstance, but with values already resolved, so no provider is
   * consulted.
   */
  public static XieHouImgPresenter newXieHouImgPresenter(
      XieHouImgContract.Model model,
      XieHouImgContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new XieHouImgPresenter(model, rootView, handler, application, appManager);
  }
}
