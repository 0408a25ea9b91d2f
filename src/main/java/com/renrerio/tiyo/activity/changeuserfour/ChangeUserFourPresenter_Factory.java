/*
 * Creates ChangeUserFourPresenter objects for Dagger from five stored providers. get() forwards
 * them to the static provideInstance, which resolves each one and calls the presenter constructor.
 * create builds a factory from providers, and newChangeUserFourPresenter constructs a presenter
 * from values already resolved, with no lookups.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeUserFourPresenter_Factory implements Factory<ChangeUserFourPresenter> {
  private final Provider<ChangeUserFourContract.Model> modelProvider;

  private final Provider<ChangeUserFourContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChangeUserFourPresenter_Factory(
      Provider<ChangeUserFourContract.Model> modelProvider,
      Provider<ChangeUserFourContract.View> rootViewProvider,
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
  public ChangeUserFourPresenter get() {
    // Every call builds a new presenter; this class caches nothing.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  public static ChangeUserFourPresenter provideInstance(
      Provider<ChangeUserFourContract.Model> modelProvider,
      Provider<ChangeUserFourContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Arguments are resolved in the constructor's parameter order, Application before AppManager;
    // the presenter itself swaps them when it calls its parent.
    return new ChangeUserFourPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mAppManagerProvider.get());
  }

  public static ChangeUserFourPresenter_Factory create(
      Provider<ChangeUserFourContract.Model> modelProvider,
      Provider<ChangeUserFourContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; none are resolved until get() is called.
    return new ChangeUserFourPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  public static ChangeUserFourPresenter newChangeUserFourPresenter(ChangeUserFourContract.Model model,
      ChangeUserFourContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication,
      AppManager mAppManager) {
    // Skips providers completely, so the caller is responsible for supplying each dependency.
    return new ChangeUserFourPresenter(model, rootView, mErrorHandler, mApplication, mAppManager);
  }
}
