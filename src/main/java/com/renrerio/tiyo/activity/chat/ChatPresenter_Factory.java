/*
 * Builds ChatPresenter for Dagger. It holds one Provider for each constructor argument and one for
 * the adapter field. get() builds the presenter with the five constructor values and then sets the
 * adapter through ChatPresenter_MembersInjector, so the presenter is fully wired before it is
 * returned. The static create and newChatPresenter methods allow building without a factory
 * instance.
 */
package com.renrerio.tiyo.activity.chat;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.im.my.ChatAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ChatContract.Model> modelProvider;

  private final Provider<ChatContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Not a constructor argument: ChatPresenter receives its adapter through field injection, after
   * construction.
   */
  private final Provider<ChatAdapter> adapterProvider;

  public ChatPresenter_Factory(
      Provider<ChatContract.Model> modelProvider,
      Provider<ChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ChatAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ChatPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  public static ChatPresenter provideInstance(
      Provider<ChatContract.Model> modelProvider,
      Provider<ChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ChatAdapter> adapterProvider) {
    // Each get() call asks all six providers for a value and returns a new presenter; whether the
    // inputs are shared depends on those providers.
    ChatPresenter instance =
        new ChatPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get());
    // Must follow construction, since the presenter's paging, sending and receiving all read the
    // adapter field.
    ChatPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ChatPresenter_Factory create(
      Provider<ChatContract.Model> modelProvider,
      Provider<ChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ChatAdapter> adapterProvider) {
    return new ChatPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider,
        adapterProvider);
  }

  /**
   * Builds the presenter from ready values but does not set the adapter, so the caller must inject
   * it before using the presenter.
   */
  public static ChatPresenter newChatPresenter(
      ChatContract.Model model,
      ChatContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new ChatPresenter(model, rootView, handler, application, appManager);
  }
}
