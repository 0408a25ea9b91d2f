/*
 * Dagger factory for RegisterPresenter that holds one provider per constructor argument. get and
 * provideInstance take a value from each provider and call the constructor. create builds the
 * factory from the providers, and newRegisterPresenter constructs a presenter directly from ready
 * values. Each get yields a new presenter, since nothing is cached here.
 */
package com.renrerio.tiyo.activity.register;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注册
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Providers are kept in the constructor's argument order: model, view, error handler,
   * application, app manager.
   */
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider,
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
  public RegisterPresenter get() {
    // Each provider is read at this moment, so a provider that builds fresh objects hands a new
    // one to every presenter.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static RegisterPresenter provideInstance(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The argument order matches RegisterPresenter's constructor, which takes application before
    // appManager even though its superclass call passes them the other way round; keep this order
    // in step if the constructor changes.
    return new RegisterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static RegisterPresenter_Factory create(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegisterPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static RegisterPresenter newRegisterPresenter(
      RegisterContract.Model model,
      RegisterContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new RegisterPresenter(model, rootView, handler, application, appManager);
  }
}
