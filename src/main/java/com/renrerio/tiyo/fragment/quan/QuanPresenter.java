/*
 * Presenter with no behaviour of its own beyond the base presenter. It only forwards its injected
 * dependencies.
 */
package com.renrerio.tiyo.fragment.quan;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class QuanPresenter extends MvpBasePresenter<QuanContract.Model, QuanContract.View> implements QuanContract.Presenter {
    @Inject
    public QuanPresenter(QuanContract.Model model, QuanContract.View rootView, RxErrorHandler rxErrorHandler, Application application,
            AppManager appManager) {
        // The arguments go to the base class with appManager before application, the reverse of
        // this constructor's own parameter order.
        super(model, rootView, rxErrorHandler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent successEvent) {

    }


}
