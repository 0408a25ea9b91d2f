/*
 * Creates AboutPresenter for Dagger from five providers held in fields. get and provideInstance
 * ask each provider for a value on every call and build a new presenter each time, so any sharing
 * of those values depends on what the providers return. newAboutPresenter builds one from values
 * passed in directly, and create wraps the providers in a factory.
 */
package com.renrerio.tiyo.activity.about;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<AboutContract.Model> modelProvider;

  private final Provider<AboutContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AboutPresenter_Factory(Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> rootViewProvider,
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
  public AboutPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static AboutPresenter provideInstance(Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Arguments follow the presenter constructor's order: model, view, error handler, application,
    // app manager. Each has a distinct type, so a misordered pair would not compile.
    return new AboutPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static AboutPresenter_Factory create(Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new AboutPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static AboutPresenter newAboutPresenter(AboutContract.Model model,
      AboutContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Skips the providers for callers that already hold every dependency.
    return new AboutPresenter(model, rootView, handler, application, appManager);
  }
}
