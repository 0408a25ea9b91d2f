/*
 * Supplies the screen's View, Model and RxPermissions bindings, each marked activity-scoped, from
 * the View passed in at construction.
 */
package com.renrerio.tiyo.activity.loginhome;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginHomeModule {
    /**
     * The activity being injected; it is also the source of the FragmentActivity that
     * RxPermissions wraps.
     */
    private LoginHomeContract.View view;

    /**
     * 构建LoginHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginHomeModule(LoginHomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginHomeContract.View provideLoginHomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginHomeContract.Model provideLoginHomeModel(LoginHomeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // The cast requires getmActivity() to return a FragmentActivity; any other activity type
        // throws ClassCastException here.
        return new RxPermissions((FragmentActivity) view.getmActivity());
    }
}
