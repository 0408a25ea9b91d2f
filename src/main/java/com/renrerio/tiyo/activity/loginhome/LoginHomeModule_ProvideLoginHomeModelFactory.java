/*
 * Turns the module's provideLoginHomeModel binding into a Provider of the contract Model. get
 * pulls a LoginHomeModel from modelProvider, passes it through the module method, and rejects a
 * null result, so consumers see the concrete model only through the contract interface.
 */
package com.renrerio.tiyo.activity.loginhome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginHomeModule_ProvideLoginHomeModelFactory implements Factory<LoginHomeContract.Model> {
  private final LoginHomeModule module;

  private final Provider<LoginHomeModel> modelProvider;

  public LoginHomeModule_ProvideLoginHomeModelFactory(LoginHomeModule module,
      Provider<LoginHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoginHomeContract.Model provideInstance(LoginHomeModule module,
      Provider<LoginHomeModel> modelProvider) {
    return proxyProvideLoginHomeModel(module, modelProvider.get());
  }

  public static LoginHomeModule_ProvideLoginHomeModelFactory create(LoginHomeModule module,
      Provider<LoginHomeModel> modelProvider) {
    return new LoginHomeModule_ProvideLoginHomeModelFactory(module, modelProvider);
  }

  public static LoginHomeContract.Model proxyProvideLoginHomeModel(LoginHomeModule instance,
      LoginHomeModel model) {
    // The module method is not marked @Nullable, so a null return throws NullPointerException with
    // this message instead of reaching the presenter.
    return Preconditions.checkNotNull(instance.provideLoginHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
