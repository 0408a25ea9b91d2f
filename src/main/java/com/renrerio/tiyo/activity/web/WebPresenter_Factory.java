/*
 * Builds WebPresenter instances from five providers, one for each constructor argument. get() and
 * provideInstance take a value from each provider on every call and pass them in the constructor's
 * order: model, view, error handler, application, app manager. create() wraps the providers for a
 * component, while newWebPresenter builds a presenter straight from ready values.
 */
package com.renrerio.tiyo.activity.web;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
    /**
     * Each provider field is final and set once in the constructor; their order matches the
     * WebPresenter constructor parameters.
     */
    private final Provider<WebContract.Model> modelProvider;

    private final Provider<WebContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public WebPresenter_Factory(
            Provider<WebContract.Model> modelProvider,
            Provider<WebContract.View> rootViewProvider,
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
    public WebPresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    /**
     * Static, so a presenter can be built without a factory instance. Java evaluates arguments
     * left to right, so the providers are queried in argument order.
     */
    public static WebPresenter provideInstance(
            Provider<WebContract.Model> modelProvider,
            Provider<WebContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new WebPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    public static WebPresenter_Factory create(
            Provider<WebContract.Model> modelProvider,
            Provider<WebContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new WebPresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    /**
     * Takes already-built values, so no provider is consulted; a null passed here goes to the
     * constructor as it is.
     */
    public static WebPresenter newWebPresenter(
            WebContract.Model model,
            WebContract.View rootView,
            RxErrorHandler handler,
            Application application,
            AppManager appManager) {
        return new WebPresenter(model, rootView, handler, application, appManager);
    }
}
