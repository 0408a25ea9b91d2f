/*
 * Activity-scoped presenter for the web screen that joins the model and view through
 * MvpBasePresenter and overrides its network-success callback.
 */
package com.renrerio.tiyo.activity.web;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WebPresenter extends MvpBasePresenter<WebContract.Model, WebContract.View>
        implements WebContract.Presenter {

    private final int UPIMG = 1;

    @Inject
    public WebPresenter(WebContract.Model model, WebContract.View rootView, RxErrorHandler rxErrorHandler, Application application, AppManager appManager) {
        // This constructor takes the application before the app manager, but the superclass takes
        // them the other way round. WebPresenter_Factory passes values in this constructor's
        // order, so both places must change together.
        super(model, rootView, rxErrorHandler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent successEvent) {
        int mNetWorkCode = successEvent.mNetWorkCode;




    }


}
