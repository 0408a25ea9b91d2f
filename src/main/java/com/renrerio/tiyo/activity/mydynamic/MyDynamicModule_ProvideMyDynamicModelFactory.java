/*
 * Turns MyDynamicModule.provideMyDynamicModel into a Factory of the contract's Model. On each get
 * it takes a MyDynamicModel from the provider and passes it through the module method. A null
 * result is rejected with the message shown. No instance is kept here, so each get returns
 * whatever the provider hands out.
 */
package com.renrerio.tiyo.activity.mydynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicModule_ProvideMyDynamicModelFactory implements Factory<MyDynamicContract.Model> {
  private final MyDynamicModule module;

  private final Provider<MyDynamicModel> modelProvider;

  public MyDynamicModule_ProvideMyDynamicModelFactory(MyDynamicModule module,
      Provider<MyDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyDynamicContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyDynamicContract.Model provideInstance(MyDynamicModule module,
      Provider<MyDynamicModel> modelProvider) {
    // modelProvider.get runs before the module method, so any failure while building the concrete
    // model surfaces here.
    return proxyProvideMyDynamicModel(module, modelProvider.get());
  }

  public static MyDynamicModule_ProvideMyDynamicModelFactory create(MyDynamicModule module,
      Provider<MyDynamicModel> modelProvider) {
    return new MyDynamicModule_ProvideMyDynamicModelFactory(module, modelProvider);
  }

  public static MyDynamicContract.Model proxyProvideMyDynamicModel(MyDynamicModule instance,
      MyDynamicModel model) {
    return Preconditions.checkNotNull(instance.provideMyDynamicModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
