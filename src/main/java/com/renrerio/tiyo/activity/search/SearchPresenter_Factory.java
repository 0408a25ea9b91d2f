/*
 * Builds SearchPresenter instances in two steps. First, constructor injection supplies the model,
 * view, error handler, application and app manager from their providers. Then field injection
 * fills the adapter through SearchPresenter_MembersInjector. get runs both steps on every call, so
 * reuse is left to scoping outside this class. newSearchPresenter skips the second step, leaving
 * the adapter null until it is injected.
 */
package com.renrerio.tiyo.activity.search;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchContract.Model> modelProvider;

  private final Provider<SearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<SearchAdapter> adapterProvider;

  /**
   * Keeps the providers only; none is called until get.
   */
  public SearchPresenter_Factory(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SearchAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  public static SearchPresenter provideInstance(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SearchAdapter> adapterProvider) {
    // The adapter is assigned only after construction, so the constructor body must not rely on
    // it.
    SearchPresenter instance =
        new SearchPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get());
    // Fills the package-visible adapter field; a new adapter is taken from its provider for each
    // presenter unless that provider is scoped.
    SearchPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers without calling any of them.
   */
  public static SearchPresenter_Factory create(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SearchAdapter> adapterProvider) {
    return new SearchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  /**
   * Builds a presenter from constructor arguments only; the caller must set the adapter itself,
   * because onSuccess reads it.
   */
  public static SearchPresenter newSearchPresenter(
      SearchContract.Model model,
      SearchContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SearchPresenter(model, rootView, handler, application, appManager);
  }
}
