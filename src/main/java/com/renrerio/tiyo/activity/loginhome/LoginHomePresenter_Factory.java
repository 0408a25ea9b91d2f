/*
 * Dagger factory for LoginHomePresenter that holds one provider per constructor argument: model,
 * view, error handler, Application and AppManager. get delegates to provideInstance, which reads
 * every provider at that moment and calls the constructor, so each get yields a new presenter.
 * create wraps providers into a factory, and newLoginHomePresenter builds a presenter from values
 * already in hand.
 */
package com.renrerio.tiyo.activity.loginhome;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginHomePresenter_Factory implements Factory<LoginHomePresenter> {
  /**
   * The provider fields follow the constructor's parameter order, with application before
   * appManager. provideInstance must keep that order, because the constructor itself reorders the
   * two for its base class.
   */
  private final Provider<LoginHomeContract.Model> modelProvider;

  private final Provider<LoginHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginHomePresenter_Factory(Provider<LoginHomeContract.Model> modelProvider,
      Provider<LoginHomeContract.View> rootViewProvider,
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
  public LoginHomePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static LoginHomePresenter provideInstance(Provider<LoginHomeContract.Model> modelProvider,
      Provider<LoginHomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so a failure while building the model or
    // resolving the view surfaces before the handler, application or app manager are requested.
    return new LoginHomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static LoginHomePresenter_Factory create(Provider<LoginHomeContract.Model> modelProvider,
      Provider<LoginHomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new LoginHomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static LoginHomePresenter newLoginHomePresenter(LoginHomeContract.Model model,
      LoginHomeContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Bypasses the providers entirely, so the caller supplies every dependency and its scoping.
    return new LoginHomePresenter(model, rootView, handler, application, appManager);
  }
}
