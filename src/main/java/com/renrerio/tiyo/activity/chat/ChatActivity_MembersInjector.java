/*
 * Dagger members injector for ChatActivity: injectMembers resolves the presenter and the adapter
 * from their providers and writes them into the activity. The presenter goes through the base
 * activity's injector and the adapter through injectAdapter, presenter first and adapter second.
 */
package com.renrerio.tiyo.activity.chat;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.im.my.ChatAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> mPresenterProvider;

  private final Provider<ChatAdapter> adapterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> mPresenterProvider,
      Provider<ChatAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> mPresenterProvider,
      Provider<ChatAdapter> adapterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, which works because adapter is package-private and this class is
   * in the same package.
   */
  public static void injectAdapter(ChatActivity instance, ChatAdapter adapter) {
    instance.adapter = adapter;
  }
}
