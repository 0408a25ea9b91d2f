/*
 * Sets ChatPresenter's field-injected adapter. injectMembers asks the provider for a ChatAdapter
 * and assigns it, and the static injectAdapter lets ChatPresenter_Factory do the same assignment
 * right after construction.
 */
package com.renrerio.tiyo.activity.chat;

import com.renrerio.tiyo.im.my.ChatAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<ChatAdapter> adapterProvider;

  public ChatPresenter_MembersInjector(Provider<ChatAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChatPresenter> create(Provider<ChatAdapter> adapterProvider) {
    return new ChatPresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class lives in the presenter's
   * package; calling it again replaces any adapter already set.
   */
  public static void injectAdapter(ChatPresenter instance, ChatAdapter adapter) {
    instance.adapter = adapter;
  }
}
