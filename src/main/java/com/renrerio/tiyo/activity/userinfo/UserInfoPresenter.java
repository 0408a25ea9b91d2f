/*
 * Loads one user and hands the result to the view. getUser passes the model's Observable, the
 * view, this presenter and request code GETUSER to NetWorkMan; onSuccess checks each event's code
 * against GETUSER and gives the unwrapped GetUserDTO to the view.
 */
package com.renrerio.tiyo.activity.userinfo;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UserInfoPresenter extends MvpBasePresenter<UserInfoContract.Model, UserInfoContract.View> implements UserInfoContract.Presenter {
    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The superclass takes appManager before application, the reverse of this constructor's
        // parameter order.
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        super.onSuccess(event);
        if (event.mNetWorkCode == GETUSER) {
            // Unchecked cast: an event with code 1 must carry a BaseDTO<GetUserDTO>, so another
            // request reusing code 1 would fail here.
            mView.getUserSucc(((BaseDTO<GetUserDTO>) event.model).getData());
        }
    }

    private final int GETUSER = 1;

    @Override
    public void getUser(String id) {
        // No reference to the NetWorkMan is kept; the request code is what lets onSuccess tell
        // this result apart.
        new NetWorkMan<>(mModel.getUser(id), mView, this, GETUSER);
    }
}
