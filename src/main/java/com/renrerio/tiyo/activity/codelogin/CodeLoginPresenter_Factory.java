/*
 * Builds CodeLoginPresenter from five providers: model, view, error handler, application and app
 * manager. get and provideInstance ask each provider once per call and pass the values in
 * constructor order, while create wraps the providers in a factory and newCodeLoginPresenter
 * builds a presenter from values already in hand.
 */
package com.renrerio.tiyo.activity.codelogin;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
  private final Provider<CodeLoginContract.Model> modelProvider;

  private final Provider<CodeLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CodeLoginPresenter_Factory(
      Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are stored without being resolved, so no dependency is created until get is
    // called.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CodeLoginPresenter get() {
    // Each get builds a new presenter; nothing in this factory keeps the previous one.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static CodeLoginPresenter provideInstance(
      Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments follow the constructor's order with application before appManager; the types
    // differ, so swapping them would not compile.
    return new CodeLoginPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CodeLoginPresenter_Factory create(
      Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; none of them is asked for a value until get.
    return new CodeLoginPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static CodeLoginPresenter newCodeLoginPresenter(
      CodeLoginContract.Model model,
      CodeLoginContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // Takes ready values for callers that already hold every dependency and need no providers.
    return new CodeLoginPresenter(model, rootView, handler, application, appManager);
  }
}
