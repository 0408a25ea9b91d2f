/*
 * Builds ChangeUserThreePresenter for Dagger from five providers, one for each constructor
 * argument. get defers to the static provideInstance, which pulls a value from every provider at
 * the moment it is called. Whether those values are shared or new is therefore decided by the
 * providers, not here. create wraps the providers in a factory, and newChangeUserThreePresenter
 * builds a presenter directly from values that are already resolved.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeUserThreePresenter_Factory implements Factory<ChangeUserThreePresenter> {
  /**
   * The providers are kept unresolved so that each get call obtains its instances at that moment.
   */
  private final Provider<ChangeUserThreeContract.Model> modelProvider;

  private final Provider<ChangeUserThreeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangeUserThreePresenter_Factory(
      Provider<ChangeUserThreeContract.Model> modelProvider,
      Provider<ChangeUserThreeContract.View> rootViewProvider,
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
  public ChangeUserThreePresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static ChangeUserThreePresenter provideInstance(
      Provider<ChangeUserThreeContract.Model> modelProvider,
      Provider<ChangeUserThreeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments follow the presenter constructor order: model, view, handler, application, app
    // manager. The presenter itself passes app manager before application to its superclass.
    return new ChangeUserThreePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get is called.
   */
  public static ChangeUserThreePresenter_Factory create(
      Provider<ChangeUserThreeContract.Model> modelProvider,
      Provider<ChangeUserThreeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangeUserThreePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Does not use the providers, so the caller must supply every dependency itself.
   */
  public static ChangeUserThreePresenter newChangeUserThreePresenter(
      ChangeUserThreeContract.Model model,
      ChangeUserThreeContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new ChangeUserThreePresenter(model, rootView, handler, application, appManager);
  }
}
