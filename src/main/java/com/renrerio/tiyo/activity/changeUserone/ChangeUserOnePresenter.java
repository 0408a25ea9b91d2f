/*
 * Activity-scoped presenter that links this screen's contract Model and View through
 * MvpBasePresenter.
 */
package com.renrerio.tiyo.activity.changeUserone;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangeUserOnePresenter extends MvpBasePresenter<ChangeUserOneContract.Model, ChangeUserOneContract.View> implements ChangeUserOneContract.Presenter {

    /**
     * Receives the model, view, error handler, Application and AppManager by injection. It
     * forwards them to the superclass with appManager placed before application, which differs
     * from its own parameter order.
     */
    @Inject
    public ChangeUserOnePresenter(ChangeUserOneContract.Model model, ChangeUserOneContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        int mNetWorkCode = event.mNetWorkCode;
    }
}
