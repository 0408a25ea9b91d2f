/*
 * Dagger factory for ChangeUserTwoPresenter that holds one Provider per constructor argument.
 * create only stores the providers; get passes them to provideInstance, which resolves each
 * provider once and calls the constructor. newChangeUserTwoPresenter builds from values that are
 * already resolved. The factory caches nothing, so each get() yields a new presenter.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeUserTwoPresenter_Factory implements Factory<ChangeUserTwoPresenter> {
  /**
   * Providers are kept unresolved; nothing is fetched from them until a presenter is built.
   */
  private final Provider<ChangeUserTwoContract.Model> modelProvider;

  private final Provider<ChangeUserTwoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangeUserTwoPresenter_Factory(
      Provider<ChangeUserTwoContract.Model> modelProvider,
      Provider<ChangeUserTwoContract.View> rootViewProvider,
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
  public ChangeUserTwoPresenter get() {
    // Delegates to the static provideInstance, which does the actual construction.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static ChangeUserTwoPresenter provideInstance(
      Provider<ChangeUserTwoContract.Model> modelProvider,
      Provider<ChangeUserTwoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Argument order here (model, view, handler, application, appManager) must match the
    // presenter's constructor, which differs from the order the presenter then passes to its base
    // class.
    return new ChangeUserTwoPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no provider is called yet.
   */
  public static ChangeUserTwoPresenter_Factory create(
      Provider<ChangeUserTwoContract.Model> modelProvider,
      Provider<ChangeUserTwoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangeUserTwoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter straight from resolved values, bypassing the providers.
   */
  public static ChangeUserTwoPresenter newChangeUserTwoPresenter(
      ChangeUserTwoContract.Model model,
      ChangeUserTwoContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new ChangeUserTwoPresenter(model, rootView, handler, application, appManager);
  }
}
