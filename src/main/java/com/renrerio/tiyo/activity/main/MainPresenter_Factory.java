/*
 * Lets Dagger build a MainPresenter. It holds one provider per constructor argument and, on each
 * get(), pulls a value from every provider and passes them to the constructor.
 */
package com.renrerio.tiyo.activity.main;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each provider field supplies one constructor argument of MainPresenter.
   */
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored here; no value is pulled until get() or provideInstance runs.
   */
  public MainPresenter_Factory(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static MainPresenter provideInstance(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Arguments follow the MainPresenter constructor order: model, view, error handler,
    // application, app manager; a new presenter is built on each call.
    return new MainPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // create only wraps the providers in a factory and builds no presenter.
    return new MainPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static MainPresenter newMainPresenter(MainContract.Model model, MainContract.View rootView,
      RxErrorHandler handler, Application application, AppManager appManager) {
    // Skips providers entirely and takes ready values in the same constructor order.
    return new MainPresenter(model, rootView, handler, application, appManager);
  }
}
