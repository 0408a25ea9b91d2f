/*
 * Returns the View the module was built with, whether through get, provideInstance or the static
 * proxy. Each path calls provideMyXieHouView once and rejects null.
 */
package com.renrerio.tiyo.activity.myxiehou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyXieHouModule_ProvideMyXieHouViewFactory implements Factory<MyXieHouContract.View> {
  private final MyXieHouModule module;

  public MyXieHouModule_ProvideMyXieHouViewFactory(MyXieHouModule module) {
    this.module = module;
  }

  @Override
  public MyXieHouContract.View get() {
    return provideInstance(module);
  }

  public static MyXieHouContract.View provideInstance(MyXieHouModule module) {
    return proxyProvideMyXieHouView(module);
  }

  public static MyXieHouModule_ProvideMyXieHouViewFactory create(MyXieHouModule module) {
    return new MyXieHouModule_ProvideMyXieHouViewFactory(module);
  }

  public static MyXieHouContract.View proxyProvideMyXieHouView(MyXieHouModule instance) {
    // If the module was constructed with a null view, this throws instead of returning it.
    return Preconditions.checkNotNull(instance.provideMyXieHouView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
