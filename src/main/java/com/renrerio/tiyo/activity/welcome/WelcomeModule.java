/*
 * Supplies the welcome screen's activity-scoped bindings from the View passed to its constructor:
 * the view itself, the model through its interface, and an RxPermissions built on the view's
 * activity.
 */
package com.renrerio.tiyo.activity.welcome;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeModule {

    private WelcomeContract.View view;


    /**
     * 构建WelcomeModule时,将View的实现类传进来,这样就可以提供View的依赖
     */
    public WelcomeModule(WelcomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideWelcomeView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    WelcomeContract.Model provideWelcomeModel(WelcomeModel model) {
        return model;
    }


    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(){

        // Requires getmActivity() to return a FragmentActivity; any other type fails the cast with
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getmActivity());
    }
}
