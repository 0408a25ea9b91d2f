/*
 * Builds MyXieHouPresenter for Dagger from five providers, one per constructor argument. create
 * only stores the providers. get reads each provider once per call and constructs a new presenter,
 * while newMyXieHouPresenter takes values the caller already has. The constructor's parameter
 * order is model, view, error handler, application, app manager, which differs from the order the
 * presenter passes them to its base class.
 */
package com.renrerio.tiyo.activity.myxiehou;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyXieHouPresenter_Factory implements Factory<MyXieHouPresenter> {
  private final Provider<MyXieHouContract.Model> modelProvider;

  private final Provider<MyXieHouContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyXieHouPresenter_Factory(Provider<MyXieHouContract.Model> modelProvider,
      Provider<MyXieHouContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyXieHouPresenter get() {
    // No instance is cached here, so two calls give two presenters, each built from fresh provider
    // values.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static MyXieHouPresenter provideInstance(Provider<MyXieHouContract.Model> modelProvider,
      Provider<MyXieHouContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model and view providers are read before the
    // handler, application and app manager.
    return new MyXieHouPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MyXieHouPresenter_Factory create(Provider<MyXieHouContract.Model> modelProvider,
      Provider<MyXieHouContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new MyXieHouPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static MyXieHouPresenter newMyXieHouPresenter(MyXieHouContract.Model model,
      MyXieHouContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new MyXieHouPresenter(model, rootView, handler, application, appManager);
  }
}
