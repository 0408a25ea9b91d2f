/*
 * Dagger factory that creates LoginPresenter from five providers for the model, view, error
 * handler, application and app manager. get() never caches: each call builds a new presenter and
 * pulls every dependency from its provider at that moment. The static create and newLoginPresenter
 * helpers give callers the factory or a presenter directly.
 */
package com.renrerio.tiyo.activity.login;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    // Each provider is kept rather than its value, so dependencies are resolved only when get()
    // runs.
    private final Provider<LoginContract.Model> modelProvider;

    private final Provider<LoginContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    public static LoginPresenter provideInstance(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        // Providers are queried in constructor order, model first and app manager last, and an
        // exception from any of them aborts construction.
        return new LoginPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new LoginPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    // Builds a presenter from dependencies the caller already holds, bypassing the providers;
    // argument order matches the LoginPresenter constructor, application before app manager.
    public static LoginPresenter newLoginPresenter(LoginContract.Model model,
            LoginContract.View rootView, RxErrorHandler errorHandler, Application application,
            AppManager appManager) {
        return new LoginPresenter(model, rootView, errorHandler, application, appManager);
    }
}
