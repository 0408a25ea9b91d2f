/*
 * Builds a XieHouPresenter in two steps: the five constructor arguments are pulled from their
 * providers and passed to the constructor. The adapter is then pulled from its own provider and
 * set on the new instance through XieHouPresenter_MembersInjector.injectAdapter. get delegates to
 * the static provideInstance, so each call builds a new presenter. create wraps the providers in a
 * factory, and newXieHouPresenter builds one from ready values without setting the adapter.
 */
package com.renrerio.tiyo.fragment.xiehou;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.XieHouAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XieHouPresenter_Factory implements Factory<XieHouPresenter> {
  private final Provider<XieHouContract.Model> modelProvider;

  private final Provider<XieHouContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Kept apart from the constructor providers because the adapter is set as a field, not passed to
   * the constructor.
   */
  private final Provider<XieHouAdapter> adapterProvider;

  public XieHouPresenter_Factory(
      Provider<XieHouContract.Model> modelProvider,
      Provider<XieHouContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<XieHouAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XieHouPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  public static XieHouPresenter provideInstance(
      Provider<XieHouContract.Model> modelProvider,
      Provider<XieHouContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<XieHouAdapter> adapterProvider) {
    // The providers are read in constructor order, model first; whether each get returns a shared
    // or fresh object depends on how that provider is scoped.
    XieHouPresenter instance =
        new XieHouPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get());
    // The adapter is set only after the constructor returns, so the presenter's constructor cannot
    // use it.
    XieHouPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XieHouPresenter_Factory create(
      Provider<XieHouContract.Model> modelProvider,
      Provider<XieHouContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<XieHouAdapter> adapterProvider) {
    return new XieHouPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  /**
   * Returns a presenter whose adapter field is still null; it must be injected before onSuccess
   * handles a list reply, which uses the adapter.
   */
  public static XieHouPresenter newXieHouPresenter(
      XieHouContract.Model model,
      XieHouContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new XieHouPresenter(model, rootView, handler, application, appManager);
  }
}
