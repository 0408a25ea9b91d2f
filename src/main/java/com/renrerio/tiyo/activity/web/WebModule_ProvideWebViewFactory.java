/*
 * Supplies WebContract.View from the WebModule it was created with. Every get() calls
 * provideWebView again on that same module.
 */
package com.renrerio.tiyo.activity.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideWebViewFactory implements Factory<WebContract.View> {
  private final WebModule module;

  public WebModule_ProvideWebViewFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public WebContract.View get() {
    return provideInstance(module);
  }

  public static WebContract.View provideInstance(WebModule module) {
    return proxyProvideWebView(module);
  }

  public static WebModule_ProvideWebViewFactory create(WebModule module) {
    return new WebModule_ProvideWebViewFactory(module);
  }

  /**
   * A null view is rejected with NullPointerException instead of being injected.
   */
  public static WebContract.View proxyProvideWebView(WebModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
