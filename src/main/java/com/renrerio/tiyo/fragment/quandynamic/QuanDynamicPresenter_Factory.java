/*
 * Builds QuanDynamicPresenter objects from six stored Providers, which are passed to the
 * constructor or to create. On each get, five providers feed the presenter constructor, and the
 * adapter provider is read only afterwards and assigned through
 * QuanDynamicPresenter_MembersInjector. Constructor arguments are resolved first and field
 * injection follows, so the adapter is set on an object that already exists.
 * newQuanDynamicPresenter builds a presenter from plain values and does no adapter injection.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuanDynamicPresenter_Factory
    implements Factory<QuanDynamicPresenter> {
  private final Provider<QuanDynamicContract.Model> modelProvider;

  private final Provider<QuanDynamicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<MyDynamicAdapter> adapterProvider;

  public QuanDynamicPresenter_Factory(
      Provider<QuanDynamicContract.Model> modelProvider,
      Provider<QuanDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public QuanDynamicPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  public static QuanDynamicPresenter provideInstance(
      Provider<QuanDynamicContract.Model> modelProvider,
      Provider<QuanDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    // Model, view, error handler, application and app manager go to the constructor. The adapter
    // provider is not touched until construction has finished.
    QuanDynamicPresenter instance =
        new QuanDynamicPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get());
    // Field injection of the adapter. A presenter built here has its adapter set before it is
    // returned, unlike one built by newQuanDynamicPresenter.
    QuanDynamicPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and asks none of them for a
   * value until get runs.
   */
  public static QuanDynamicPresenter_Factory create(
      Provider<QuanDynamicContract.Model> modelProvider,
      Provider<QuanDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MyDynamicAdapter> adapterProvider) {
    return new QuanDynamicPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  /**
   * The adapter field stays as the presenter constructor leaves it. A caller can set it afterwards
   * with QuanDynamicPresenter_MembersInjector.injectAdapter.
   */
  public static QuanDynamicPresenter newQuanDynamicPresenter(
      QuanDynamicContract.Model model,
      QuanDynamicContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new QuanDynamicPresenter(model, rootView, handler, application, appManager);
  }
}
