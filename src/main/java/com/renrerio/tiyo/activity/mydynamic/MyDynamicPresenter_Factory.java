/*
 * Builds MyDynamicPresenter instances. get pulls the model, view, error handler, application and
 * app manager from their providers and calls the constructor. It then sets the adapter field
 * through MyDynamicPresenter_MembersInjector before returning. Because of this order, adapter is
 * still unset while the constructor and its super call run. newMyDynamicPresenter skips the
 * adapter step and leaves that field unset.
 */
package com.renrerio.tiyo.activity.mydynamic;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDynamicPresenter_Factory implements Factory<MyDynamicPresenter> {
  private final Provider<MyDynamicContract.Model> modelProvider;

  private final Provider<MyDynamicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  // This is the one provider the constructor does not use; it feeds the field-injection step only.
  private final Provider<MyDynamicAdapter> adapterProvider;

  public MyDynamicPresenter_Factory(Provider<MyDynamicContract.Model> modelProvider,
      Provider<MyDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<MyDynamicAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MyDynamicPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
  }

  public static MyDynamicPresenter provideInstance(Provider<MyDynamicContract.Model> modelProvider,
      Provider<MyDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<MyDynamicAdapter> adapterProvider) {
    // Arguments follow the constructor's order, application before appManager, even though the
    // super call passes them the other way round.
    MyDynamicPresenter instance = new MyDynamicPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    // adapter is a field rather than a constructor parameter, so it can only be set after the
    // object exists.
    MyDynamicPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Only stores the six providers; none of them is called until get.
  public static MyDynamicPresenter_Factory create(Provider<MyDynamicContract.Model> modelProvider,
      Provider<MyDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<MyDynamicAdapter> adapterProvider) {
    return new MyDynamicPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
  }

  public static MyDynamicPresenter newMyDynamicPresenter(MyDynamicContract.Model model,
      MyDynamicContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new MyDynamicPresenter(model, rootView, handler, application, appManager);
  }
}
