/*
 * Supplies UserInfoContract.Model by taking a UserInfoModel from its provider and passing it
 * through the module's provideUserInfoModel. get, provideInstance and proxyProvideUserInfoModel
 * form one chain ending in that module call.
 */
package com.renrerio.tiyo.activity.userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserInfoModelFactory(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserInfoContract.Model provideInstance(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    // modelProvider.get() runs first, so the concrete model already exists before the module
    // method receives it.
    return proxyProvideUserInfoModel(module, modelProvider.get());
  }

  public static UserInfoModule_ProvideUserInfoModelFactory create(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserInfoModelFactory(module, modelProvider);
  }

  public static UserInfoContract.Model proxyProvideUserInfoModel(UserInfoModule instance,
      UserInfoModel model) {
    // The provides method is not @Nullable, so a null returned by the module becomes a
    // NullPointerException carrying this message instead of a null model.
    return Preconditions.checkNotNull(instance.provideUserInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
