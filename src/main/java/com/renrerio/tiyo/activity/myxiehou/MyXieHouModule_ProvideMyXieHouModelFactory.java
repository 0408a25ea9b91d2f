/*
 * Exposes MyXieHouModel under the contract Model type. On each get, a model is first pulled from
 * the provider and then passed to the module's provideMyXieHouModel, which returns it unchanged.
 * create only stores the module and the provider.
 */
package com.renrerio.tiyo.activity.myxiehou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyXieHouModule_ProvideMyXieHouModelFactory implements Factory<MyXieHouContract.Model> {
  private final MyXieHouModule module;

  private final Provider<MyXieHouModel> modelProvider;

  public MyXieHouModule_ProvideMyXieHouModelFactory(MyXieHouModule module,
      Provider<MyXieHouModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyXieHouContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyXieHouContract.Model provideInstance(MyXieHouModule module,
      Provider<MyXieHouModel> modelProvider) {
    return proxyProvideMyXieHouModel(module, modelProvider.get());
  }

  public static MyXieHouModule_ProvideMyXieHouModelFactory create(MyXieHouModule module,
      Provider<MyXieHouModel> modelProvider) {
    return new MyXieHouModule_ProvideMyXieHouModelFactory(module, modelProvider);
  }

  public static MyXieHouContract.Model proxyProvideMyXieHouModel(MyXieHouModule instance,
      MyXieHouModel model) {
    // A null from the module method is rejected here with an exception, so callers of this factory
    // never receive a null Model.
    return Preconditions.checkNotNull(instance.provideMyXieHouModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
