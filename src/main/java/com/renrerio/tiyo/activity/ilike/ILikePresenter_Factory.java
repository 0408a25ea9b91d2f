/*
 * Builds ILikePresenter instances. get takes one value from each of six providers and passes five
 * of them to the constructor. It then sets the adapter field through
 * ILikePresenter_MembersInjector.injectAdapter, which can only run once the object exists. create
 * stores the providers, and newILikePresenter constructs from given values but leaves the adapter
 * unset.
 */
package com.renrerio.tiyo.activity.ilike;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.SearchAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class ILikePresenter_Factory implements Factory<ILikePresenter> {
  private final Provider<ILikeContract.Model> modelProvider;

  private final Provider<ILikeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<SearchAdapter> adapterProvider;

  /**
   * The providers are only stored here; none is read until get runs.
   */
  public ILikePresenter_Factory(Provider<ILikeContract.Model> modelProvider,
      Provider<ILikeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<SearchAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ILikePresenter get() {
    // Each get reads every provider again, so whether the parts are shared between presenters
    // depends on the providers passed to create.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
  }

  public static ILikePresenter provideInstance(Provider<ILikeContract.Model> modelProvider,
      Provider<ILikeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<SearchAdapter> adapterProvider) {
    // The argument order is model, view, handler, application, appManager, matching the
    // presenter's constructor, which passes appManager before application to its superclass.
    ILikePresenter instance = new ILikePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    // Field injection follows construction; a presenter returned before this line would give
    // MyRefresh a null adapter in onSuccess.
    ILikePresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ILikePresenter_Factory create(Provider<ILikeContract.Model> modelProvider,
      Provider<ILikeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<SearchAdapter> adapterProvider) {
    return new ILikePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
  }

  /**
   * The presenter returned here has a null adapter until a caller sets one, for example with
   * ILikePresenter_MembersInjector.injectAdapter, before onSuccess runs.
   */
  public static ILikePresenter newILikePresenter(ILikeContract.Model model,
      ILikeContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new ILikePresenter(model, rootView, handler, application, appManager);
  }
}
