/*
 * Dagger factory that builds MvpBasePresenter from five providers, one for each constructor
 * argument. get() pulls a value from every provider and constructs a new presenter, so each call
 * returns a fresh instance. create only builds the factory itself, and newMvpBasePresenter
 * constructs a presenter directly from values that are already in hand.
 */
package com.renrerio.tiyo.arms.base;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MvpBasePresenter_Factory<M extends BaseContract.Model, V extends BaseContract.View> implements Factory<MvpBasePresenter<M, V>> {
  // Providers are held unresolved; nothing is fetched from them until get() is called.
  private final Provider<M> modelProvider;

  private final Provider<V> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MvpBasePresenter_Factory(Provider<M> modelProvider, Provider<V> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MvpBasePresenter<M, V> get() {
    // Delegates to the static provideInstance so the build logic lives in one place.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, appManagerProvider, applicationProvider);
  }

  public static <M extends BaseContract.Model, V extends BaseContract.View> MvpBasePresenter<M, V> provideInstance(
      Provider<M> modelProvider, Provider<V> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // Values are fetched in constructor order: model, view, error handler, app manager, then
    // application.
    return new MvpBasePresenter<M, V>(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), appManagerProvider.get(), applicationProvider.get());
  }

  // Only stores the providers; no presenter is built until get() is called on the result.
  @SuppressWarnings("rawtypes")
  public static <M extends BaseContract.Model, V extends BaseContract.View> MvpBasePresenter_Factory<M, V> create(
      Provider<M> modelProvider, Provider<V> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MvpBasePresenter_Factory<M, V>(modelProvider, rootViewProvider, handlerProvider, appManagerProvider, applicationProvider);
  }

  // Skips providers entirely for callers that already hold the five values.
  @SuppressWarnings("rawtypes")
  public static <M extends BaseContract.Model, V extends BaseContract.View> MvpBasePresenter<M, V> newMvpBasePresenter(
      M model, V rootView, RxErrorHandler handler, AppManager appManager, Application application) {
    return new MvpBasePresenter<M, V>(model, rootView, handler, appManager, application);
  }
}
