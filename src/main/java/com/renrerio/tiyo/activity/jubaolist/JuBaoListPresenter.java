/*
 * Presenter for this screen. It forwards its model, view, error handler, application and app
 * manager to MvpBasePresenter and adds no behaviour of its own.
 */
package com.renrerio.tiyo.activity.jubaolist;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class JuBaoListPresenter extends MvpBasePresenter<JuBaoListContract.Model, JuBaoListContract.View> implements JuBaoListContract.Presenter {
    @Inject
    public JuBaoListPresenter(JuBaoListContract.Model model, JuBaoListContract.View rootView, RxErrorHandler handler, Application application,AppManager appManager) {
        // The superclass takes the app manager before the application, which is the reverse of
        // this constructor's parameter order.
        super(model, rootView, handler, appManager, application);
    }

    /**
     * Left empty, so success events that reach this presenter change nothing.
     */
    @Override
    public void onSuccess(NetworkSuccessEvent successEvent) {
    }
}
