/*
 * Dagger factory for the LoginContract.Model binding: it takes a LoginModel from modelProvider and
 * hands it to LoginModule.provideLoginModel, returning whatever the module gives back. Every get()
 * asks the provider again, so whether the model is shared depends on that provider.
 */
package com.renrerio.tiyo.activity.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
    private final LoginModule module;

    private final Provider<LoginModel> modelProvider;

    public LoginModule_ProvideLoginModelFactory(LoginModule module,
                                                Provider<LoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static LoginContract.Model provideInstance(LoginModule module,
                                                      Provider<LoginModel> modelProvider) {
        // The provider is asked for a model on each call, before the module method runs.
        return proxyProvideLoginModel(module, modelProvider.get());
    }

    public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
                                                              Provider<LoginModel> modelProvider) {
        return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
    }

    public static LoginContract.Model proxyProvideLoginModel(LoginModule instance,
                                                             LoginModel model) {
        // A null from the module method fails here with a NullPointerException carrying this
        // message instead of being injected.
        return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
