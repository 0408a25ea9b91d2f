/*
 * Dagger module that puts the fragment's View into the graph and binds QuanContract.Model to
 * QuanModel. Both bindings are ActivityScope, so a single component hands out the same instances
 * each time.
 */
package com.renrerio.tiyo.fragment.quan;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

//构建QuanModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
@Module
public class QuanModule {
    private QuanContract.View view;

    /**
     * 构建QuanModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public QuanModule(QuanContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    QuanContract.View provideQuanView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    QuanContract.Model provideQuanModel(QuanModel model) {
        return model;
    }
}
