/*
 * Presenter for settings. loginOut starts the model's logout request through NetWorkMan, with
 * request code 1 and itself as the callback. A success event bearing that code makes the view run
 * loginOutSucc.
 */
package com.renrerio.tiyo.activity.set;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SetPresenter extends MvpBasePresenter<SetContract.Model, SetContract.View> implements SetContract.Presenter {
    /**
     * 请求类型
     */
    private final int LOGINOUT = 1;

    @Inject
    public SetPresenter(SetContract.Model model, SetContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent success) {
        // The switch key must match the code loginOut hands to NetWorkMan; events with any other
        // code fall through with no action.
        switch (success.mNetWorkCode) {
            case LOGINOUT:
                mView.loginOutSucc();
                break;
        }
    }

    @Override
    public void loginOut() {
        new NetWorkMan(mModel.loginOut(), mView, this, LOGINOUT, true);
    }
}
