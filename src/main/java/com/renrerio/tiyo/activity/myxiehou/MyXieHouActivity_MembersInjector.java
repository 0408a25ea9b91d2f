/*
 * Fills the injectable fields of a MyXieHouActivity. It holds one provider for the presenter and
 * one for the AddImgAdapter, and injectMembers pulls a value from each and writes it into the
 * activity. The presenter is set through the base activity's injector, so that field lives on the
 * base class rather than on this activity.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyXieHouActivity_MembersInjector implements MembersInjector<MyXieHouActivity> {
  private final Provider<MyXieHouPresenter> mPresenterProvider;

  private final Provider<AddImgAdapter> adapterProvider;

  public MyXieHouActivity_MembersInjector(Provider<MyXieHouPresenter> mPresenterProvider,
      Provider<AddImgAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyXieHouActivity> create(
      Provider<MyXieHouPresenter> mPresenterProvider, Provider<AddImgAdapter> adapterProvider) {
    return new MyXieHouActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyXieHouActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so a caller that already has an adapter can set the field directly, without going
   * through a provider.
   */
  public static void injectAdapter(MyXieHouActivity instance, AddImgAdapter adapter) {
    instance.adapter = adapter;
  }
}
