/*
 * Supplies WelcomeContract.Model by taking a WelcomeModel from its provider and passing it through
 * WelcomeModule.provideWelcomeModel, so code that depends on it sees only the interface.
 */
package com.renrerio.tiyo.activity.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvideWelcomeModelFactory
    implements Factory<WelcomeContract.Model> {
  private final WelcomeModule module;

  private final Provider<WelcomeModel> modelProvider;

  public WelcomeModule_ProvideWelcomeModelFactory(
      WelcomeModule module, Provider<WelcomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WelcomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WelcomeContract.Model provideInstance(
      WelcomeModule module, Provider<WelcomeModel> modelProvider) {
    // The model is fetched from the provider before the module method runs, so the provider
    // decides whether each call builds a new WelcomeModel.
    return proxyProvideWelcomeModel(module, modelProvider.get());
  }

  public static WelcomeModule_ProvideWelcomeModelFactory create(
      WelcomeModule module, Provider<WelcomeModel> modelProvider) {
    return new WelcomeModule_ProvideWelcomeModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static WelcomeContract.Model proxyProvideWelcomeModel(
      WelcomeModule instance, WelcomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideWelcomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
