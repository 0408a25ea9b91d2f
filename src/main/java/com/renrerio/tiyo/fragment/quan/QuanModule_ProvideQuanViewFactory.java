/*
 * Dagger factory for the QuanContract.View binding, which reads the view that QuanModule was built
 * with.
 */
package com.renrerio.tiyo.fragment.quan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuanModule_ProvideQuanViewFactory implements Factory<QuanContract.View> {
  private final QuanModule module;

  public QuanModule_ProvideQuanViewFactory(QuanModule module) {
    this.module = module;
  }

  @Override
  public QuanContract.View get() {
    // Returns the same object on every call, because the module keeps one view field.
    return provideInstance(module);
  }

  public static QuanContract.View provideInstance(QuanModule module) {
    return proxyProvideQuanView(module);
  }

  public static QuanModule_ProvideQuanViewFactory create(QuanModule module) {
    return new QuanModule_ProvideQuanViewFactory(module);
  }

  public static QuanContract.View proxyProvideQuanView(QuanModule instance) {
    // A QuanModule built with a null view makes this throw a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(
        instance.provideQuanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
