/*
 * Wraps provideBlackListView as a Factory that hands back the view the module was built with,
 * after a null check.
 */
package com.renrerio.tiyo.activity.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")  
public final class BlackListModule_ProvideBlackListViewFactory implements Factory<BlackListContract.View> {
	private final BlackListModule module;
	  
	public BlackListModule_ProvideBlackListViewFactory(BlackListModule module) {  
		this.module = module;  
	}  
	  
	@Override  
	public BlackListContract.View get() {  
		return provideInstance(module);  
	}  
  
	public static BlackListContract.View provideInstance(BlackListModule module) {
    return proxyProvideBlackListView(module);  
    }  
  
	public static BlackListModule_ProvideBlackListViewFactory create(BlackListModule module) {
    return new BlackListModule_ProvideBlackListViewFactory(module);  
    }  
	
    public static BlackListContract.View proxyProvideBlackListView(BlackListModule instance) {
    // The module returns the same stored view every time, so each get() yields the one view passed
    // to BlackListModule. A module built with a null view fails here.
    return Preconditions.checkNotNull(instance.provideBlackListView(), "Cannot return null from a non-@Nullable @Provides method");
    }  
  }
