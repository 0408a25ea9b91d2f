/*
 * Builds WelcomePresenter instances for dependency injection from five providers, one per
 * constructor argument. get() and provideInstance read every provider on each call and make a new
 * presenter, so any reuse comes from the providers or the component, not from this factory. create
 * wraps the providers in a factory, and newWelcomePresenter builds a presenter from ready values
 * without any provider.
 */
package com.renrerio.tiyo.activity.welcome;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<WelcomeContract.Model> modelProvider;

  private final Provider<WelcomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WelcomePresenter_Factory(
      Provider<WelcomeContract.Model> modelProvider,
      Provider<WelcomeContract.View> rootViewProvider,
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
  public WelcomePresenter get() {
    // Delegates to the static form so that code holding only providers builds a presenter the same
    // way.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static WelcomePresenter provideInstance(
      Provider<WelcomeContract.Model> modelProvider,
      Provider<WelcomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read in argument order: model, view, handler, application, appManager.
    return new WelcomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<WelcomeContract.Model> modelProvider,
      Provider<WelcomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers without reading them, so nothing is built until get() is called.
    return new WelcomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static WelcomePresenter newWelcomePresenter(WelcomeContract.Model model,
      WelcomeContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new WelcomePresenter(model, rootView, handler, application, appManager);
  }
}
