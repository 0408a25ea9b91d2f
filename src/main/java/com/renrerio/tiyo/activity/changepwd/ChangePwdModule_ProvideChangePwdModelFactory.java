/*
 * Turns ChangePwdModule.provideChangePwdModel into a factory: get() takes a ChangePwdModel from
 * its provider, passes it through the module method and returns the result as
 * ChangePwdContract.Model.
 */
package com.renrerio.tiyo.activity.changepwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePwdModule_ProvideChangePwdModelFactory implements Factory<ChangePwdContract.Model> {
  private final ChangePwdModule module;

  private final Provider<ChangePwdModel> modelProvider;

  public ChangePwdModule_ProvideChangePwdModelFactory(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePwdContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangePwdContract.Model provideInstance(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    // The model provider is asked on every call, so this factory caches nothing itself.
    return proxyProvideChangePwdModel(module, modelProvider.get());
  }

  public static ChangePwdModule_ProvideChangePwdModelFactory create(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    return new ChangePwdModule_ProvideChangePwdModelFactory(module, modelProvider);
  }

  public static ChangePwdContract.Model proxyProvideChangePwdModel(
      ChangePwdModule instance, ChangePwdModel model) {
    // Throws with this message when the module method returns null, since the binding is not
    // marked nullable; because that method returns its argument, a null here can only come from
    // the model provider.
    return Preconditions.checkNotNull(
        instance.provideChangePwdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
