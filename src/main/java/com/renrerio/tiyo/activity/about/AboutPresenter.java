/*
 * Presenter for the about screen, scoped to the activity. Its only work is handing its
 * collaborators to the base presenter and overriding onSuccess for network success events.
 */
package com.renrerio.tiyo.activity.about;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AboutPresenter extends MvpBasePresenter<AboutContract.Model, AboutContract.View> implements AboutContract.Presenter {

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The base constructor takes the app manager before the application, so the last two
        // arguments change places here.
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        int mNetWorkCode = event.mNetWorkCode;
    }

}
