/*
 * Dagger factory for QuanPresenter. It keeps one provider per constructor argument and, on demand,
 * resolves all five and calls the constructor.
 */
package com.renrerio.tiyo.fragment.quan;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuanPresenter_Factory implements Factory<QuanPresenter> {
  /**
   * Supplies the contract model, which QuanModule binds to QuanModel.
   */
  private final Provider<QuanContract.Model> modelProvider;

  /**
   * Supplies this screen's View, which QuanModule reads from its view field.
   */
  private final Provider<QuanContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public QuanPresenter_Factory(
      Provider<QuanContract.Model> modelProvider,
      Provider<QuanContract.View> rootViewProvider,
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
  public QuanPresenter get() {
    // Every call resolves all five providers again and creates a new presenter; the factory itself
    // caches nothing.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static QuanPresenter provideInstance(
      Provider<QuanContract.Model> modelProvider,
      Provider<QuanContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are passed in constructor order: model, view, error handler, application, app
    // manager. Reordering the providers here would swap same-typed values only if the types
    // matched, so a mismatch fails to compile rather than at run time.
    return new QuanPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static QuanPresenter_Factory create(
      Provider<QuanContract.Model> modelProvider,
      Provider<QuanContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new QuanPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter from already resolved values, without going through any provider.
   */
  public static QuanPresenter newQuanPresenter(
      QuanContract.Model model,
      QuanContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new QuanPresenter(model, rootView, handler, application, appManager);
  }
}
