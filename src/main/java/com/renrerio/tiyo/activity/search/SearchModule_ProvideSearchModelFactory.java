/*
 * Turns a SearchModel taken from its provider into the SearchContract.Model binding by passing it
 * through the module's provideSearchModel. get asks the provider for a model on every call, so
 * whether the same model is reused depends on the provider's scoping. A null result from the
 * module throws a NullPointerException carrying the given message.
 */
package com.renrerio.tiyo.activity.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideSearchModelFactory(
      SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchContract.Model provideInstance(
      SearchModule module, Provider<SearchModel> modelProvider) {
    return proxyProvideSearchModel(module, modelProvider.get());
  }

  /**
   * Only stores the module and provider; no model is requested until get runs.
   */
  public static SearchModule_ProvideSearchModelFactory create(
      SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, modelProvider);
  }

  public static SearchContract.Model proxyProvideSearchModel(
      SearchModule instance, SearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
