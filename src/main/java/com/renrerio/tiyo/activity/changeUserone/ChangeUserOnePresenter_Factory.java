/*
 * Builds ChangeUserOnePresenter for Dagger from five providers: model, view, RxErrorHandler,
 * Application and AppManager. get() and provideInstance resolve every provider at call time and
 * pass the results to the constructor. create wraps the providers in a reusable factory, and
 * newChangeUserOnePresenter takes values that are already resolved.
 */
package com.renrerio.tiyo.activity.changeUserone;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeUserOnePresenter_Factory implements Factory<ChangeUserOnePresenter> {
  /**
   * The providers are held unresolved, so nothing is built until get() runs.
   */
  private final Provider<ChangeUserOneContract.Model> modelProvider;

  private final Provider<ChangeUserOneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangeUserOnePresenter_Factory(Provider<ChangeUserOneContract.Model> modelProvider,
      Provider<ChangeUserOneContract.View> rootViewProvider,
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
  public ChangeUserOnePresenter get() {
    // Each call resolves all five providers again, so how the values are shared depends on those
    // providers, not on this factory.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static ChangeUserOnePresenter provideInstance(
      Provider<ChangeUserOneContract.Model> modelProvider,
      Provider<ChangeUserOneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The arguments must match the constructor's order: model, view, handler, application,
    // appManager. Each provider's get() also runs in that order.
    return new ChangeUserOnePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static ChangeUserOnePresenter_Factory create(
      Provider<ChangeUserOneContract.Model> modelProvider,
      Provider<ChangeUserOneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangeUserOnePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Skips providers entirely: the caller supplies each dependency and gets a new presenter on
   * every call.
   */
  public static ChangeUserOnePresenter newChangeUserOnePresenter(
      ChangeUserOneContract.Model model,
      ChangeUserOneContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new ChangeUserOnePresenter(model, rootView, handler, application, appManager);
  }
}
