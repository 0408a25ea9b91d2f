/*
 * Dagger factory that constructs DynamicInfoPresenter. It holds one provider per constructor
 * argument. get() asks each provider for a value and calls the constructor, giving a new presenter
 * on every call. The static helpers run the same construction from providers or from ready values.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicInfoPresenter_Factory implements Factory<DynamicInfoPresenter> {
  /**
   * The five providers mirror the presenter constructor's parameters, in the same order.
   */
  private final Provider<DynamicInfoContract.Model> modelProvider;

  private final Provider<DynamicInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public DynamicInfoPresenter_Factory(
      Provider<DynamicInfoContract.Model> modelProvider,
      Provider<DynamicInfoContract.View> rootViewProvider,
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
  public DynamicInfoPresenter get() {
    // Nothing is cached here, so one presenter per activity relies on the injector calling get
    // once.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static DynamicInfoPresenter provideInstance(
      Provider<DynamicInfoContract.Model> modelProvider,
      Provider<DynamicInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Values are taken in constructor order: model, view, error handler, application, app manager.
    // The presenter then passes appManager before application to its superclass.
    return new DynamicInfoPresenter(modelProvider.get(), rootViewProvider.get(),
        handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static DynamicInfoPresenter_Factory create(
      Provider<DynamicInfoContract.Model> modelProvider,
      Provider<DynamicInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicInfoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
        applicationProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from values already in hand, without asking any provider.
   */
  public static DynamicInfoPresenter newDynamicInfoPresenter(DynamicInfoContract.Model model,
      DynamicInfoContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new DynamicInfoPresenter(model, rootView, handler, application, appManager);
  }
}
