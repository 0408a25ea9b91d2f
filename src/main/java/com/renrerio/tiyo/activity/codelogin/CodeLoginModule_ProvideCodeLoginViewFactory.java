/*
 * Returns the view held by a CodeLoginModule through provideCodeLoginView, failing with the stated
 * message if it is null.
 */
package com.renrerio.tiyo.activity.codelogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeLoginModule_ProvideCodeLoginViewFactory implements Factory<CodeLoginContract.View> {
  private final CodeLoginModule module;

  public CodeLoginModule_ProvideCodeLoginViewFactory(CodeLoginModule module) {
    this.module = module;
  }

  @Override
  public CodeLoginContract.View get() {
    return provideInstance(module);
  }

  public static CodeLoginContract.View provideInstance(CodeLoginModule module) {
    return proxyProvideCodeLoginView(module);
  }

  public static CodeLoginModule_ProvideCodeLoginViewFactory create(CodeLoginModule module) {
    return new CodeLoginModule_ProvideCodeLoginViewFactory(module);
  }

  /**
   * A module built with a null view fails here on first use rather than later inside the
   * presenter.
   */
  public static CodeLoginContract.View proxyProvideCodeLoginView(CodeLoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCodeLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
