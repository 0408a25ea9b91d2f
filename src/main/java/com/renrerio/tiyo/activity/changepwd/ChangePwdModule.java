/*
 * Supplies the change-password bindings: the activity passes itself in as the view when it builds
 * the module, and the concrete ChangePwdModel is exposed under the contract's Model interface so
 * the presenter depends only on that interface.
 */
package com.renrerio.tiyo.activity.changepwd;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePwdModule {
    private ChangePwdContract.View view;

    /**
     * 构建ChangePwdModule时,将View的实现类传进来,这样就可以提供View的实现类给ChangePwdPresenter
     */
    public ChangePwdModule(ChangePwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePwdContract.View provideChangePwdView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangePwdContract.Model provideChangePwdModel(ChangePwdModel model) {
        // Returns the injected model unchanged; only its static type is narrowed to the contract.
        return model;
    }
}
