/*
 * Runs the change-password request and handles its result: changePass gets the request Observable
 * from the model and hands it to NetWorkMan with the CHANGEPASS code. onSuccess then receives a
 * NetworkSuccessEvent, checks its code, shows the server's message as a toast and tells the view.
 */
package com.renrerio.tiyo.activity.changepwd;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangePwdPresenter extends MvpBasePresenter<ChangePwdContract.Model, ChangePwdContract.View> implements ChangePwdContract.Presenter {

    /**
     * Request code that links a NetWorkMan call to its success event; events with any other code
     * pass through onSuccess untouched.
     */
    private final int CHANGEPASS = 1;
    @Inject
    public ChangePwdPresenter(ChangePwdContract.Model model, ChangePwdContract.View rootView, RxErrorHandler handler,
                              Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        if(event.mNetWorkCode == CHANGEPASS){
            // The cast holds because the model's changePass Observable emits BaseDTO.
            BaseDTO baseDTO = (BaseDTO) event.model;
            MyUtils.showToast(mView.getmContext(), baseDTO.getMessages());
            mView.changePassSucc();
        }
    }

    @Override
    public void changePass(String password, String newPassword, String confirmedPassword) {
        Observable<BaseDTO> changePassObservable = mModel.changePass(password, newPassword, confirmedPassword);
        new NetWorkMan<>(changePassObservable, mView, this, CHANGEPASS, true);
    }
}
