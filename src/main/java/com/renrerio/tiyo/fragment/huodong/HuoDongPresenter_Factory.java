/*
 * Builds a HuoDongPresenter from six providers: five feed the constructor, and the sixth supplies
 * the adapter, which is injected into the finished instance. get() and provideInstance pull a
 * fresh value from every provider on each call. newHuoDongPresenter builds a presenter from values
 * already in hand and sets no adapter.
 */
package com.renrerio.tiyo.fragment.huodong;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.HuoDongAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HuoDongPresenter_Factory implements Factory<HuoDongPresenter> {
  private final Provider<HuoDongContract.Model> modelProvider;

  private final Provider<HuoDongContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<HuoDongAdapter> adapterProvider;

  public HuoDongPresenter_Factory(Provider<HuoDongContract.Model> modelProvider,
      Provider<HuoDongContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<HuoDongAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public HuoDongPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
  }

  public static HuoDongPresenter provideInstance(Provider<HuoDongContract.Model> modelProvider,
      Provider<HuoDongContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<HuoDongAdapter> adapterProvider) {
    // The constructor takes application before appManager, while HuoDongPresenter's super call
    // passes them in the reverse order; arguments here must follow the constructor's order.
    HuoDongPresenter instance = new HuoDongPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    // The adapter is injected after construction, so the adapter field is still null inside the
    // HuoDongPresenter constructor and is set only once this line runs.
    HuoDongPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static HuoDongPresenter_Factory create(Provider<HuoDongContract.Model> modelProvider,
      Provider<HuoDongContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<HuoDongAdapter> adapterProvider) {
    return new HuoDongPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
  }

  public static HuoDongPresenter newHuoDongPresenter(HuoDongContract.Model model,
      HuoDongContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Unlike provideInstance, this returns a presenter with no adapter set; the adapter can be
    // added afterwards with HuoDongPresenter_MembersInjector.injectAdapter.
    return new HuoDongPresenter(model, rootView, handler, application, appManager);
  }
}
