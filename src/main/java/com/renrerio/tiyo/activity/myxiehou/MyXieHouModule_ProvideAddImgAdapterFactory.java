/*
 * Produces the AddImgAdapter binding. get, provideInstance and the static proxy all end in one
 * call to the module's provideAddImgAdapter. The proxy throws if that call returns null, because
 * the method is not marked Nullable.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyXieHouModule_ProvideAddImgAdapterFactory implements Factory<AddImgAdapter> {
  private final MyXieHouModule module;

  public MyXieHouModule_ProvideAddImgAdapterFactory(MyXieHouModule module) {
    this.module = module;
  }

  @Override
  public AddImgAdapter get() {
    return provideInstance(module);
  }

  public static AddImgAdapter provideInstance(MyXieHouModule module) {
    return proxyProvideAddImgAdapter(module);
  }

  /**
   * Holds only the module; no adapter is built until get is called.
   */
  public static MyXieHouModule_ProvideAddImgAdapterFactory create(MyXieHouModule module) {
    return new MyXieHouModule_ProvideAddImgAdapterFactory(module);
  }

  public static AddImgAdapter proxyProvideAddImgAdapter(MyXieHouModule instance) {
    return Preconditions.checkNotNull(instance.provideAddImgAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
