/*
 * Builds WriteDynamicPresenter instances for dependency injection from five providers, one per
 * constructor argument. get() and provideInstance read every provider on each call and make a new
 * presenter, so any reuse comes from the providers or the component. create wraps the providers in
 * a factory, and newWriteDynamicPresenter builds a presenter directly from ready values.
 */
package com.renrerio.tiyo.activity.writedynamic;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WriteDynamicPresenter_Factory implements Factory<WriteDynamicPresenter> {
  private final Provider<WriteDynamicContract.Model> modelProvider;

  private final Provider<WriteDynamicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WriteDynamicPresenter_Factory(
      Provider<WriteDynamicContract.Model> modelProvider,
      Provider<WriteDynamicContract.View> rootViewProvider,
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
  public WriteDynamicPresenter get() {
    // Delegates to the static form so that code holding only providers builds a presenter the same
    // way.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static WriteDynamicPresenter provideInstance(
      Provider<WriteDynamicContract.Model> modelProvider,
      Provider<WriteDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read in argument order: model, view, handler, application, appManager.
    return new WriteDynamicPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static WriteDynamicPresenter_Factory create(
      Provider<WriteDynamicContract.Model> modelProvider,
      Provider<WriteDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers without reading them, so nothing is built until get() is called.
    return new WriteDynamicPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static WriteDynamicPresenter newWriteDynamicPresenter(WriteDynamicContract.Model model,
      WriteDynamicContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Skips the providers entirely, so the caller supplies already-built dependencies.
    return new WriteDynamicPresenter(model, rootView, handler, application, appManager);
  }
}
