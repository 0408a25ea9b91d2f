/*
 * Sets the adapter field on an existing BlackListPresenter. BlackListPresenter_Factory also calls
 * injectAdapter directly after construction.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.renrerio.tiyo.im.my.BlackAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BlackListPresenter_MembersInjector implements MembersInjector<BlackListPresenter> {
	private final Provider<BlackAdapter> adapterProvider;
	
	public BlackListPresenter_MembersInjector(Provider<BlackAdapter> adapterProvider) {  
		this.adapterProvider = adapterProvider;  
	}  
	  
	public static MembersInjector<BlackListPresenter> create(
	      Provider<BlackAdapter> adapterProvider) {  
		return new BlackListPresenter_MembersInjector(adapterProvider);
	}  
	
	@Override  
	public void injectMembers(BlackListPresenter instance) {  
		injectAdapter(instance, adapterProvider.get());  
	}  
	
  public static void injectAdapter(BlackListPresenter instance, BlackAdapter adapter) {
    // This direct field write requires the adapter field to stay non-private and visible in this
    // package.
    instance.adapter = adapter;  
  }  
  }
