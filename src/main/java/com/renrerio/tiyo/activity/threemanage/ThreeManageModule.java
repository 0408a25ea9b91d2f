/*
 * Supplies the screen's view and model to the component. The view is the object passed to the
 * constructor, and the model is the injected ThreeManageModel bound to the contract type.
 */
package com.renrerio.tiyo.activity.threemanage;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ThreeManageModule{
    private ThreeManageContract.View view;
    /**
     * 构建ThreeManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public ThreeManageModule(ThreeManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ThreeManageContract.View provideThreeManageView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ThreeManageContract.Model provideThreeManageModel(ThreeManageModel model) {
        return model;
    }
}
