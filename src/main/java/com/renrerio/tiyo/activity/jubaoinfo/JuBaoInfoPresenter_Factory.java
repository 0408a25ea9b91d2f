/*
 * Builds JuBaoInfoPresenter instances from five providers held in fields. get() asks each provider
 * once, in the order model, view, error handler, application, app manager, and passes the results
 * to the presenter's constructor, so every call yields a new presenter.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuBaoInfoPresenter_Factory implements Factory<JuBaoInfoPresenter> {
  private final Provider<JuBaoInfoContract.Model> modelProvider;

  private final Provider<JuBaoInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The five providers are stored unchanged and not called until get(), so building the factory
   * creates no dependencies.
   */
  public JuBaoInfoPresenter_Factory(Provider<JuBaoInfoContract.Model> modelProvider,
      Provider<JuBaoInfoContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public JuBaoInfoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static JuBaoInfoPresenter provideInstance(
      Provider<JuBaoInfoContract.Model> modelProvider,
      Provider<JuBaoInfoContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Each provider's get() runs here, so a failure while building the model, view or any other
    // dependency surfaces at the moment a presenter is requested.
    return new JuBaoInfoPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the same five providers in a new factory without calling any of
   * them.
   */
  public static JuBaoInfoPresenter_Factory create(Provider<JuBaoInfoContract.Model> modelProvider,
      Provider<JuBaoInfoContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new JuBaoInfoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds a presenter directly from dependencies already in hand, skipping the providers; the
   * argument order matches the presenter constructor, with application before appManager.
   */
  public static JuBaoInfoPresenter newJuBaoInfoPresenter(JuBaoInfoContract.Model model,
      JuBaoInfoContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new JuBaoInfoPresenter(model, rootView, handler, application, appManager);
  }
}
