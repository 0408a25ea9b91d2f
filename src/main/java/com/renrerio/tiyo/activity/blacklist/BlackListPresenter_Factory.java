/*
 * Builds BlackListPresenter. It takes the five constructor arguments from their providers, calls
 * the constructor, then sets the adapter field through BlackListPresenter_MembersInjector. Each
 * get() makes a new presenter and asks every provider again.
 */
package com.renrerio.tiyo.activity.blacklist;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.im.my.BlackAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")  
public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
	private final Provider<BlackListContract.Model> modelProvider;
	
	private final Provider<BlackListContract.View> rootViewProvider;
	
	private final Provider<RxErrorHandler> handlerProvider;
	
	private final Provider<Application> applicationProvider;
	
	private final Provider<AppManager> appManagerProvider;
	
	private final Provider<BlackAdapter> adapterProvider;
	  
	/**
	 * Holds one provider per dependency, and none of them is called here.
	 */
	public BlackListPresenter_Factory(Provider<BlackListContract.Model> modelProvider,
	      Provider<BlackListContract.View> rootViewProvider,
	      Provider<RxErrorHandler> handlerProvider,
	      Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<BlackAdapter> adapterProvider) {  
		this.modelProvider = modelProvider;  
		this.rootViewProvider = rootViewProvider;  
		this.handlerProvider = handlerProvider;  
		this.applicationProvider = applicationProvider;  
		this.appManagerProvider = appManagerProvider;
		this.adapterProvider = adapterProvider;
	}  
  
	@Override  
	  public BlackListPresenter get() {  
		return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
    }
	  
    public static BlackListPresenter provideInstance(Provider<BlackListContract.Model> modelProvider,
        Provider<BlackListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
        Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
        Provider<BlackAdapter> adapterProvider) {
        // Arguments follow the presenter constructor's order (model, view, handler, application,
        // app manager), which differs from the order the constructor passes to its superclass.
        BlackListPresenter instance = new BlackListPresenter(modelProvider.get(), rootViewProvider.get(),
        handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
         
		// The adapter is set only after construction, so the constructor cannot use it.
		BlackListPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
		return instance;
	}  
  
	public static BlackListPresenter_Factory create(Provider<BlackListContract.Model> modelProvider,
	      Provider<BlackListContract.View> rootViewProvider,
	      Provider<RxErrorHandler> handlerProvider,
	      Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<BlackAdapter> adapterProvider) {  
	    // create only stores the providers; nothing is resolved until get() is called.
	    return new BlackListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider, adapterProvider);
	}  
	  
	public static BlackListPresenter newBlackListPresenter(BlackListContract.Model model,
	    BlackListContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {  
		// Takes ready values and calls only the constructor; the adapter field is left to a
		// separate injectAdapter call.
		return new BlackListPresenter(model, rootView, handler, application, appManager);
	}  
	  }
