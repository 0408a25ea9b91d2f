/*
 * Creates ChangeUserPresenter objects for Dagger from five providers: model, view, RxErrorHandler,
 * Application and AppManager. The instance method get() hands its stored providers to the static
 * provideInstance. That method calls get() on each provider in turn and passes the results to the
 * presenter constructor. The static create method wraps providers in a new factory, while
 * newChangeUserPresenter takes values that are already resolved.
 */
package com.renrerio.tiyo.activity.changeuser;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeUserPresenter_Factory implements Factory<ChangeUserPresenter> {
  private final Provider<ChangeUserContract.Model> modelProvider;

  private final Provider<ChangeUserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChangeUserPresenter_Factory(
      Provider<ChangeUserContract.Model> modelProvider,
      Provider<ChangeUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ChangeUserPresenter get() {
    // Every call goes through the providers again and builds a new presenter, so this factory
    // holds no instance of its own.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  public static ChangeUserPresenter provideInstance(
      Provider<ChangeUserContract.Model> modelProvider,
      Provider<ChangeUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Providers are resolved in the constructor's parameter order, with the Application before the
    // AppManager; a change to that signature has to be matched here.
    return new ChangeUserPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mAppManagerProvider.get());
  }

  public static ChangeUserPresenter_Factory create(
      Provider<ChangeUserContract.Model> modelProvider,
      Provider<ChangeUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChangeUserPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter straight from resolved dependencies, with no provider lookups, for
   * callers that already hold them.
   */
  public static ChangeUserPresenter newChangeUserPresenter(ChangeUserContract.Model model,
      ChangeUserContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication,
      AppManager mAppManager) {
    return new ChangeUserPresenter(model, rootView, mErrorHandler, mApplication, mAppManager);
  }
}
