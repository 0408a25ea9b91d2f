/*
 * Supplies the bind screen's view and model to Dagger; the view is the object given to the
 * constructor.
 */
package com.renrerio.tiyo.activity.bindthird;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BindThirdModule {
	private BindThirdContract.View view;

	/**
	 * 构建BindThirdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public BindThirdModule(BindThirdContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	BindThirdContract.View provideBindThirdView() {
		return this.view;
	}


	@ActivityScope
	@Provides
	BindThirdContract.Model provideBindThirdModel(BindThirdModel model) {
		return model;
	}
}
