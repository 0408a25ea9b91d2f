/*
 * Presenter for the forgot-password screen that sends the Model's Observables off as network
 * requests and reports the results back to the View. Each request is handed to a NetWorkMan
 * together with this presenter and a request code. onSuccess switches on the event's mNetWorkCode,
 * compared against those codes. It shows the BaseDTO message as a toast and then calls the
 * matching View callback.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ForgetPwdPresenter extends MvpBasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    /**
     * These request codes go to NetWorkMan and are matched again in onSuccess. They must stay
     * distinct so the two responses can be told apart.
     */
    private final int GETSENDCODE = 1;
    private final int RETRIEVEPASS = 2;

    @Inject
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        super.onSuccess(event);
        // Any code other than 1 or 2 gets only the base class handling above.
        switch (event.mNetWorkCode) {
            case GETSENDCODE:
                // The cast relies on both requests delivering a BaseDTO, which matches the
                // Observable<BaseDTO> types the Model returns.
                MyUtils.showToast(mView.getmContext(), ((BaseDTO) event.model).getMessages());
                mView.getSendCodeSucc();
                break;
            case RETRIEVEPASS:
                MyUtils.showToast(mView.getmContext(), ((BaseDTO) event.model).getMessages());
                mView.retrievePassSucc();
                break;
        }
    }

    @Override
    public void getSendCode(String mobile) {
        new NetWorkMan<BaseDTO>(mModel.getSendCode(mobile), mView, this, GETSENDCODE, true);

    }

    @Override
    public void retrievePass(String mobile, String code, String password, String repassword) {
        new NetWorkMan<BaseDTO>(mModel.retrievePass(mobile, code, password, repassword), mView, this, RETRIEVEPASS, true);

    }
}
