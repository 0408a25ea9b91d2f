/*
 * Wraps provideBlackListModel as a Factory of the contract model. get() takes a BlackListModel
 * from its provider and passes it through the module, which returns it unchanged.
 */
package com.renrerio.tiyo.activity.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")  
public final class BlackListModule_ProvideBlackListModelFactory implements Factory<BlackListContract.Model> {
    private final BlackListModule module;
    private final Provider<BlackListModel> modelProvider;
    
    public BlackListModule_ProvideBlackListModelFactory(BlackListModule module, Provider<BlackListModel> modelProvider) {  
		this.module = module;  
		this.modelProvider = modelProvider;  
	}  
  
	@Override  
	public BlackListContract.Model get() {  
		return provideInstance(module, modelProvider);  
	}  
	
    public static BlackListContract.Model provideInstance(BlackListModule module, Provider<BlackListModel> modelProvider) {
    // The concrete model is built by modelProvider, and the module only exposes it under the
    // contract type.
    return proxyProvideBlackListModel(module, modelProvider.get());  
    }  
  
	public static BlackListModule_ProvideBlackListModelFactory create(BlackListModule module,
      Provider<BlackListModel> modelProvider) {
    return new BlackListModule_ProvideBlackListModelFactory(module, modelProvider);  
    }  
	
    public static BlackListContract.Model proxyProvideBlackListModel(BlackListModule instance, BlackListModel model) {
    // If the module returns null, this throws with the message given here.
    return Preconditions.checkNotNull(instance.provideBlackListModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }  
  }
