/*
 * Builds JuBaoListPresenter instances from five providers. The get method passes all five to the
 * static provideInstance. That method pulls one value from each provider and calls the presenter
 * constructor. The create and newJuBaoListPresenter methods let callers build the factory, or a
 * presenter directly from values they already hold.
 */
package com.renrerio.tiyo.activity.jubaolist;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuBaoListPresenter_Factory implements Factory<JuBaoListPresenter> {
  /**
   * The five provider fields line up one-to-one, and in the same order, with the presenter
   * constructor's parameters.
   */
  private final Provider<JuBaoListContract.Model> modelProvider;

  private final Provider<JuBaoListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public JuBaoListPresenter_Factory(Provider<JuBaoListContract.Model> modelProvider,
      Provider<JuBaoListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public JuBaoListPresenter get() {
    // Nothing is cached between calls: every get pulls from all five providers again and builds a
    // new presenter.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static JuBaoListPresenter provideInstance(
      Provider<JuBaoListContract.Model> modelProvider,
      Provider<JuBaoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The providers are read left to right, in the order model, view, handler, application, app
    // manager. That order is the constructor's order, which puts the application ahead of the app
    // manager.
    return new JuBaoListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static JuBaoListPresenter_Factory create(Provider<JuBaoListContract.Model> modelProvider,
      Provider<JuBaoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers only; no provider is read until get is called.
    return new JuBaoListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static JuBaoListPresenter newJuBaoListPresenter(JuBaoListContract.Model model,
      JuBaoListContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Skips the providers entirely, so the caller must supply all five values already built and in
    // constructor order.
    return new JuBaoListPresenter(model, rootView, handler, application, appManager);
  }
}
