/*
 * Injects an already built JuBaoListActivity with its two dependencies. The injector holds one
 * provider for the presenter and one for the adapter. On each injectMembers call it asks both
 * providers for a value and writes the values into the activity's fields. The presenter is stored
 * through the base activity's injector, and the adapter through this class's own static helper.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.JuBaoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuBaoListActivity_MembersInjector implements MembersInjector<JuBaoListActivity> {
  private final Provider<JuBaoListPresenter> mPresenterProvider;

  private final Provider<JuBaoAdapter> adapterProvider;

  public JuBaoListActivity_MembersInjector(
      Provider<JuBaoListPresenter> mPresenterProvider,
      Provider<JuBaoAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<JuBaoListActivity> create(
      Provider<JuBaoListPresenter> mPresenterProvider,
      Provider<JuBaoAdapter> adapterProvider) {
    return new JuBaoListActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(JuBaoListActivity instance) {
    // The presenter goes first, through the base class's helper, because that field is declared on
    // the base activity. The adapter follows.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Injects the {@code adapter} property into the {@link JuBaoListActivity} instance.
   */
  public static void injectAdapter(
      JuBaoListActivity instance, JuBaoAdapter adapter) {
    // A plain field write: the adapter field must not be private to the package, or this
    // assignment stops compiling.
    instance.adapter = adapter;
  }
}
