/*
 * Builds ForgetPwdPresenter instances from five Providers: the model, the view, the
 * RxErrorHandler, the Application and the AppManager. get() and provideInstance read every
 * Provider once per call and pass the values to the presenter constructor, so whether results are
 * shared depends on the Providers. create wraps the Providers in a factory, and
 * newForgetPwdPresenter builds a presenter from values already in hand.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<ForgetPwdContract.Model> modelProvider;

  private final Provider<ForgetPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The constructor only stores the Providers; nothing is fetched until get() is called.
   */
  public ForgetPwdPresenter_Factory(Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static ForgetPwdPresenter provideInstance(
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Every Provider's get() runs here, so any dependency built on demand is created only when a
    // presenter is made. Each call returns a new presenter.
    return new ForgetPwdPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ForgetPwdPresenter_Factory create(
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new ForgetPwdPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * This skips the Providers entirely, for callers that already hold all five dependencies. No
   * null checks are made on the arguments here.
   */
  public static ForgetPwdPresenter newForgetPwdPresenter(ForgetPwdContract.Model model,
      ForgetPwdContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new ForgetPwdPresenter(model, rootView, handler, application, appManager);
  }
}
