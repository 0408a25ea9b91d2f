/*
 * Builds SetPresenter from five providers. The model, view, error handler, application and app
 * manager are each fetched and passed to the constructor, with no field injection afterwards. get
 * makes a new presenter on each call, leaving any reuse to the scoping around the factory.
 * newSetPresenter builds one from ready arguments.
 */
package com.renrerio.tiyo.activity.set;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final Provider<SetContract.Model> modelProvider;

  private final Provider<SetContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers only; none is called until get.
   */
  public SetPresenter_Factory(
      Provider<SetContract.Model> modelProvider,
      Provider<SetContract.View> rootViewProvider,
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
  public SetPresenter get() {
    // Delegates to the static provideInstance, so the instance and static paths build presenters
    // the same way.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SetPresenter provideInstance(
      Provider<SetContract.Model> modelProvider,
      Provider<SetContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is called once per presenter, in constructor parameter order, since Java
    // evaluates arguments left to right.
    return new SetPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Wraps the five providers without calling any of them.
   */
  public static SetPresenter_Factory create(
      Provider<SetContract.Model> modelProvider,
      Provider<SetContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies every argument in the constructor's
   * order.
   */
  public static SetPresenter newSetPresenter(
      SetContract.Model model,
      SetContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SetPresenter(model, rootView, handler, application, appManager);
  }
}
