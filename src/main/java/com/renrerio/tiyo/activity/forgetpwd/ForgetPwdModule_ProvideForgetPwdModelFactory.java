/*
 * Produces the ForgetPwdContract.Model binding by passing a ForgetPwdModel from its Provider
 * through ForgetPwdModule.provideForgetPwdModel. get() calls provideInstance, which fetches the
 * model and then calls proxyProvideForgetPwdModel. That proxy calls the module method and rejects
 * a null result.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPwdModule_ProvideForgetPwdModelFactory implements Factory<ForgetPwdContract.Model> {
  private final ForgetPwdModule module;

  private final Provider<ForgetPwdModel> modelProvider;

  public ForgetPwdModule_ProvideForgetPwdModelFactory(ForgetPwdModule module,
      Provider<ForgetPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPwdContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ForgetPwdContract.Model provideInstance(ForgetPwdModule module,
      Provider<ForgetPwdModel> modelProvider) {
    // The Provider is read on every call, so a fresh ForgetPwdModel is built each time unless the
    // caller caches this factory's output.
    return proxyProvideForgetPwdModel(module, modelProvider.get());
  }

  public static ForgetPwdModule_ProvideForgetPwdModelFactory create(ForgetPwdModule module,
      Provider<ForgetPwdModel> modelProvider) {
    return new ForgetPwdModule_ProvideForgetPwdModelFactory(module, modelProvider);
  }

  public static ForgetPwdContract.Model proxyProvideForgetPwdModel(ForgetPwdModule instance,
      ForgetPwdModel model) {
    // A null from the module method throws a NullPointerException with this message, rather than
    // letting null reach the presenter.
    return Preconditions.checkNotNull(instance.provideForgetPwdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
