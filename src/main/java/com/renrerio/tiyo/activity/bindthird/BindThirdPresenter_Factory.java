/*
 * Creates BindThirdPresenter objects from five providers: model, view, error handler, application
 * and app manager. create only stores the providers, get resolves all five and calls the
 * constructor, and newBindThirdPresenter takes objects that are already resolved.
 */
package com.renrerio.tiyo.activity.bindthird;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindThirdPresenter_Factory implements Factory<BindThirdPresenter> {
  /**
   * Each provider is stored as given and read only when a presenter is built.
   */
  private final Provider<BindThirdContract.Model> modelProvider;

  private final Provider<BindThirdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public BindThirdPresenter_Factory(
      Provider<BindThirdContract.Model> modelProvider,
      Provider<BindThirdContract.View> rootViewProvider,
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
  public BindThirdPresenter get() {
    // Every get call builds a new presenter, fetching each dependency from its provider at that
    // moment.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static BindThirdPresenter provideInstance(
      Provider<BindThirdContract.Model> modelProvider,
      Provider<BindThirdContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments follow the constructor's order, with the application before the app manager.
    return new BindThirdPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Nothing is fetched here; the providers are first read when get is called.
   */
  public static BindThirdPresenter_Factory create(
      Provider<BindThirdContract.Model> modelProvider,
      Provider<BindThirdContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindThirdPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter directly from resolved objects, bypassing every provider; the arguments
   * keep the constructor's order.
   */
  public static BindThirdPresenter newBindThirdPresenter(
      BindThirdContract.Model model,
      BindThirdContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new BindThirdPresenter(model, rootView, handler, application, appManager);
  }
}
