/*
 * Registration presenter that starts each request through NetWorkMan, tagged with a request code,
 * and handles results in onSuccess by switching on that code. A sent code shows the server's
 * message and notifies the view. A successful register stores the token, refresh token, user id,
 * chat user id and chat token through SharedHelper, then navigates with ARouter to the
 * /home/changeuserone route.
 */
package com.renrerio.tiyo.activity.register;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注册
 */
@ActivityScope
public class RegisterPresenter  extends MvpBasePresenter<RegisterContract.Model, RegisterContract.View> implements RegisterContract.Presenter{
    /**
     * Request codes are passed to NetWorkMan and read back from event.mNetWorkCode, so the two
     * values must stay distinct.
     */
    private final int GETSENDCODE =1;
    private final int REGISTER =2;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager,application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // The base class handles the event first, before the screen-specific branch runs.
        super.onSuccess(event);
        switch (event.mNetWorkCode){
            case GETSENDCODE:
                MyUtils.showToast(mView.getmContext(),((BaseDTO)event.model).getMessages());
                mView.getSendCodeSucc();
                break;
            case REGISTER:
                // This unchecked cast holds because REGISTER tags only the register Observable,
                // which emits BaseDTO<LoginDTO>.
                BaseDTO<LoginDTO> baseDTO = ((BaseDTO<LoginDTO>)event.model);
                SharedHelper.getInstance().putString(
                        mView.getmContext(),"token",baseDTO.getData().getToken());
                SharedHelper.getInstance().putString(
                        mView.getmContext(),"refreshToken",baseDTO.getData().getRefreshToken());
                SharedHelper.getInstance().putString(
                        mView.getmContext(),"userid",baseDTO.getData().getUserId());
                SharedHelper.getInstance().putString(
                        mView.getmContext(),"chatuserid",baseDTO.getData().getChatUserId());
                SharedHelper.getInstance().putString(
                        mView.getmContext(),"chattoken",baseDTO.getData().getChatToken());
                // Navigation runs only after all five values have been written.
                ARouter.getInstance().build("/home/changeuserone").navigation();
        }
    }

    @Override
    public void register(Map<String, String> map) {
        new NetWorkMan<BaseDTO<LoginDTO>>(mModel.register(map),mView,this,REGISTER,true);
    }

    @Override
    public void getSendCode(String mobile) {
        new NetWorkMan<BaseDTO>(mModel.getSendCode(mobile),mView,this,GETSENDCODE,true);
    }
}
