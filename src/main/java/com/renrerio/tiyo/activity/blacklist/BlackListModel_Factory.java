/*
 * Creates BlackListModel instances. get() takes a repository manager from its provider on each
 * call and builds a new model. newBlackListModel takes a manager that the caller already has.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")  
public final class BlackListModel_Factory implements Factory<BlackListModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	  
	public BlackListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
		this.repositoryManagerProvider = repositoryManagerProvider;  
	}  
	  
	@Override  
	public BlackListModel get() {  
		// Every call builds a new model, because this factory caches nothing itself.
		return provideInstance(repositoryManagerProvider);  
	}  
  
	public static BlackListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BlackListModel(repositoryManagerProvider.get());  
    }  
  
	/**
	 * create only wraps the provider; no model is built until get() is called.
	 */
	public static BlackListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BlackListModel_Factory(repositoryManagerProvider);  
    }  
  
	public static BlackListModel newBlackListModel(IRepositoryManager repositoryManager) {
    return new BlackListModel(repositoryManager);  
    }  
  }
