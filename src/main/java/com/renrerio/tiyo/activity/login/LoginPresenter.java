/*
 * Activity-scoped login presenter with no logic of its own; it only passes its injected model,
 * view, error handler, app manager and application to MvpBasePresenter.
 */
package com.renrerio.tiyo.activity.login;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends MvpBasePresenter<LoginContract.Model, LoginContract.View> implements LoginContract.Presenter {
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        // super receives appManager before application, the reverse of this constructor's
        // parameter order; the login call the activity makes comes from the base class.
        super(model, rootView, errorHandler, appManager, application);
    }
}
