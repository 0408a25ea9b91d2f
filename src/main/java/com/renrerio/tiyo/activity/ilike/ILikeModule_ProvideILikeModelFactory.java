/*
 * Binds the model interface through ILikeModule. get takes an ILikeModel from modelProvider,
 * passes it to the module's provideILikeModel, and returns that result after a null check. create
 * stores the module and provider, and the static methods let a caller skip the instance.
 */
package com.renrerio.tiyo.activity.ilike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ILikeModule_ProvideILikeModelFactory implements Factory<ILikeContract.Model> {
  private final ILikeModule module;

  private final Provider<ILikeModel> modelProvider;

  public ILikeModule_ProvideILikeModelFactory(ILikeModule module, Provider<ILikeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ILikeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ILikeContract.Model provideInstance(
      ILikeModule module, Provider<ILikeModel> modelProvider) {
    return proxyProvideILikeModel(module, modelProvider.get());
  }

  public static ILikeModule_ProvideILikeModelFactory create(
      ILikeModule module, Provider<ILikeModel> modelProvider) {
    return new ILikeModule_ProvideILikeModelFactory(module, modelProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when
   * provideILikeModel returns null, so a missing model fails here rather than later, when the
   * presenter uses it.
   */
  public static ILikeContract.Model proxyProvideILikeModel(ILikeModule instance,
      ILikeModel model) {
    return Preconditions.checkNotNull(
        instance.provideILikeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
