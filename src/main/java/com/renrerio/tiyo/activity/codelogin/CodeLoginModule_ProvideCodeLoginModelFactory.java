/*
 * Wraps CodeLoginModule.provideCodeLoginModel as a factory: get pulls a CodeLoginModel from its
 * provider and passes it through the module method. proxyProvideCodeLoginModel rejects a null
 * result with checkNotNull, because the provides method is not marked nullable.
 */
package com.renrerio.tiyo.activity.codelogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CodeLoginModule_ProvideCodeLoginModelFactory implements Factory<CodeLoginContract.Model> {
  private final CodeLoginModule module;

  private final Provider<CodeLoginModel> modelProvider;

  public CodeLoginModule_ProvideCodeLoginModelFactory(
      CodeLoginModule module, Provider<CodeLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CodeLoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CodeLoginContract.Model provideInstance(
      CodeLoginModule module, Provider<CodeLoginModel> modelProvider) {
    // The model provider is asked on each call; the module method only returns the model it
    // receives.
    return proxyProvideCodeLoginModel(module, modelProvider.get());
  }

  public static CodeLoginModule_ProvideCodeLoginModelFactory create(
      CodeLoginModule module, Provider<CodeLoginModel> modelProvider) {
    return new CodeLoginModule_ProvideCodeLoginModelFactory(module, modelProvider);
  }

  public static CodeLoginContract.Model proxyProvideCodeLoginModel(
      CodeLoginModule instance, CodeLoginModel model) {
    // A null return from the module fails here with the given message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideCodeLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
