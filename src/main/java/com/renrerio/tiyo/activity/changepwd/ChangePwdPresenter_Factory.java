/*
 * Makes ChangePwdPresenter instances: the factory keeps one provider for each of the five
 * constructor arguments, and get() takes a value from each and builds a new presenter. The static
 * create builds the factory from providers, and newChangePwdPresenter builds a presenter from
 * values the caller already has.
 */
package com.renrerio.tiyo.activity.changepwd;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  /**
   * Gives the model through which the presenter sends the password request.
   */
  private final Provider<ChangePwdContract.Model> modelProvider;

  /**
   * Gives the view that receives the toast context and the success callback.
   */
  private final Provider<ChangePwdContract.View> rootViewProvider;

  /**
   * Gives the error handler that is passed through to the base presenter.
   */
  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangePwdPresenter_Factory(
      Provider<ChangePwdContract.Model> modelProvider,
      Provider<ChangePwdContract.View> rootViewProvider,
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
  public ChangePwdPresenter get() {
    // Goes through provideInstance so that the provider path and the static path share one
    // construction routine.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static ChangePwdPresenter provideInstance(
      Provider<ChangePwdContract.Model> modelProvider,
      Provider<ChangePwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments go in constructor order: model, view, handler, application, app manager; the
    // presenter constructor then passes the app manager before the application to its superclass.
    return new ChangePwdPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static ChangePwdPresenter_Factory create(
      Provider<ChangePwdContract.Model> modelProvider,
      Provider<ChangePwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangePwdPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static ChangePwdPresenter newChangePwdPresenter(
      ChangePwdContract.Model model,
      ChangePwdContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // Takes no providers, so the caller must supply every dependency, and this method checks none
    // of them for null.
    return new ChangePwdPresenter(model, rootView, handler, application, appManager);
  }
}
