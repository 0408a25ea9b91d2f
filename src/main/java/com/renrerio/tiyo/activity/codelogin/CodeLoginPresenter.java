/*
 * Handles the send-code request for the screen: getSendCode hands the model's Observable to
 * NetWorkMan tagged with GETSENDCODE, and onSuccess matches that tag to show the server message
 * and call the view's getSendCodeSucc.
 */
package com.renrerio.tiyo.activity.codelogin;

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
public class CodeLoginPresenter extends MvpBasePresenter<CodeLoginContract.Model, CodeLoginContract.View> implements CodeLoginContract.Presenter {
    /**
     * Request tag passed to NetWorkMan and compared in onSuccess; events with any other tag only
     * get the base handling.
     */
    private final int GETSENDCODE = 1;
    @Inject
    public CodeLoginPresenter(CodeLoginContract.Model model, CodeLoginContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The base constructor takes appManager before application, the reverse of this
        // constructor's parameter order.
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // Base handling runs first for every event, before the tag is matched.
        super.onSuccess(event);

        switch (event.mNetWorkCode) {
            case GETSENDCODE:
                // Casts the event model to BaseDTO, which matches the Observable<BaseDTO> returned
                // by getSendCode.
                MyUtils.showToast(mView.getmContext(),((BaseDTO)event.model).getMessages());
                mView.getSendCodeSucc();
                break;

        }
    }

    @Override
    public void getSendCode(String mobile) {
        new NetWorkMan<>(mModel.getSendCode(mobile),mView,this,GETSENDCODE,true);
    }
}
