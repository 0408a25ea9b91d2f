/*
 * Dagger factory for the module's Model binding. get() goes through provideInstance, which
 * resolves the concrete model from its provider and passes it to the module's method. The static
 * proxy wraps that call in a null check, so a null from the module fails at once with the quoted
 * message instead of being injected. create builds the factory from a module and a model provider.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserThreeModule_ProvideChangeUserThreeModelFactory
    implements Factory<ChangeUserThreeContract.Model> {
  private final ChangeUserThreeModule module;

  private final Provider<ChangeUserThreeModel> modelProvider;

  public ChangeUserThreeModule_ProvideChangeUserThreeModelFactory(
      ChangeUserThreeModule module, Provider<ChangeUserThreeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeUserThreeContract.Model get() {
    // Resolves the provider anew on each call, so whether the model is reused depends on that
    // provider.
    return provideInstance(module, modelProvider);
  }

  public static ChangeUserThreeContract.Model provideInstance(
      ChangeUserThreeModule module, Provider<ChangeUserThreeModel> modelProvider) {
    return proxyProvideChangeUserThreeModel(module, modelProvider.get());
  }

  public static ChangeUserThreeModule_ProvideChangeUserThreeModelFactory create(
      ChangeUserThreeModule module, Provider<ChangeUserThreeModel> modelProvider) {
    return new ChangeUserThreeModule_ProvideChangeUserThreeModelFactory(module, modelProvider);
  }

  public static ChangeUserThreeContract.Model proxyProvideChangeUserThreeModel(
      ChangeUserThreeModule instance, ChangeUserThreeModel model) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideChangeUserThreeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
