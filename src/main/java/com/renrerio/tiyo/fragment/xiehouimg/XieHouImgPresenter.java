/*
 * Presenter for the image page that only forwards its dependencies to MvpBasePresenter and handles
 * no network codes.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class XieHouImgPresenter extends MvpBasePresenter<XieHouImgContract.Model, XieHouImgContract.View>
        implements XieHouImgContract.Presenter {

    @Inject
    public XieHouImgPresenter(XieHouImgContract.Model model, XieHouImgContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The base constructor takes the app manager before the application, so the last two
        // arguments change places here.
        super(model, rootView, handler, appManager, application);
    }

    /**
     * @param event 请求成功
     */
    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // No code has a case, so success events cause no action in this class.
        switch (event.mNetWorkCode) {

        }
    }
}
