/*
 * Builds ThreeManagePresenter from five providers: the contract model and view, the error handler,
 * the application and the app manager. get and provideInstance query each provider at call time
 * and create a new presenter, while newThreeManagePresenter takes objects that already exist.
 */
package com.renrerio.tiyo.activity.threemanage;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThreeManagePresenter_Factory implements Factory<ThreeManagePresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched until get is called.
   */
  private final Provider<ThreeManageContract.Model> modelProvider;

  private final Provider<ThreeManageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThreeManagePresenter_Factory(
      Provider<ThreeManageContract.Model> modelProvider,
      Provider<ThreeManageContract.View> rootViewProvider,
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
  public ThreeManagePresenter get() {
    // Delegates to provideInstance, so every get yields a separate presenter instance.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static ThreeManagePresenter provideInstance(
      Provider<ThreeManageContract.Model> modelProvider,
      Provider<ThreeManageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments follow the presenter constructor's order, with application before appManager;
    // swapping those two would not compile because their types differ.
    return new ThreeManagePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * create only stores the providers; use it to wire the factory, and get to obtain presenters.
   */
  public static ThreeManagePresenter_Factory create(
      Provider<ThreeManageContract.Model> modelProvider,
      Provider<ThreeManageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThreeManagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold all five objects; no provider is consulted.
   */
  public static ThreeManagePresenter newThreeManagePresenter(
      ThreeManageContract.Model model,
      ThreeManageContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new ThreeManagePresenter(model, rootView, handler, application, appManager);
  }
}
