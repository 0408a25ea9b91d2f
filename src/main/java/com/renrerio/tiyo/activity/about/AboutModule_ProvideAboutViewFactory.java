/*
 * Supplies AboutContract.View by calling AboutModule.provideAboutView. Unlike the model factory it
 * holds no providers, because the module method takes no parameters.
 */
package com.renrerio.tiyo.activity.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideAboutViewFactory implements Factory<AboutContract.View> {
  private final AboutModule module;

  public AboutModule_ProvideAboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    return provideInstance(module);
  }

  public static AboutContract.View provideInstance(AboutModule module) {
    return proxyProvideAboutView(module);
  }

  public static AboutModule_ProvideAboutViewFactory create(AboutModule module) {
    return new AboutModule_ProvideAboutViewFactory(module);
  }

  public static AboutContract.View proxyProvideAboutView(AboutModule instance) {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.provideAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
