/*
 * Drives the welcome screen's startup. It requests runtime permissions, runs network calls through
 * NetWorkMan and logs the user into Tencent IM. Each call passes a request code, REFIMUSERSIGN or
 * LOCATION, and NetWorkMan's result comes back to onSuccess or onError, which branch on that code.
 * A LOCATION success logs in with the chat user id and token already stored in shared preferences,
 * and certain IM error codes start refImUserSign, whose success saves a fresh token and logs in
 * again. Every IM login success routes to /home/main, while network errors and unrecovered login
 * failures end in the view's locationFail.
 */
package com.renrerio.tiyo.activity.welcome;

import android.Manifest;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WelcomePresenter extends MvpBasePresenter<WelcomeContract.Model, WelcomeContract.View>
        implements WelcomeContract.Presenter {

    /**
     * Loading dialog for the current IM login. Each login builds a new one here, and both login
     * callbacks dismiss it through this field, so it must be set before login is called.
     */
    private QMUITipDialog myWaitingDialog;
    /**
     * Request codes handed to NetWorkMan and read back from event.mNetWorkCode. They must stay
     * distinct, because a Java switch rejects duplicate case labels.
     */
    private final int REFIMUSERSIGN = 1;
    private final int LOCATION = 2;

    @Inject
    public WelcomePresenter(WelcomeContract.Model model, WelcomeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The base constructor takes appManager before application, the reverse of this
        // constructor's parameter order.
        super(model, rootView, handler, appManager, application);
    }


    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // Codes other than the two below are ignored.
        switch (event.mNetWorkCode) {
            case REFIMUSERSIGN:
                // Unchecked cast of the REFIMUSERSIGN response. The token is saved before login so
                // that the login below reads the new one back from preferences.
                BaseDTO<RefImUserSignDTO> dto = (BaseDTO<RefImUserSignDTO>) event.model;
                //shared保存token
                SharedHelper.getInstance().putString(mView.getmContext(), "chattoken", dto.getData().getChatToken());
                myWaitingDialog = new QMUITipDialog.Builder(mView.getmContext())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create();
                myWaitingDialog.show();
                //腾讯IM登录
                TIMManager.getInstance().login(SharedHelper.getInstance().getString(mView.getmContext(), "chatuserid"), SharedHelper.getInstance().getString(mView.getmContext(), "chattoken"), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        MyUtils.showLog("imLogin onError=" + code + ":" + desc);
                        myWaitingDialog.dismiss();
                        // A login failure after a signature refresh is final and no second refresh
                        // is tried, so one location call refreshes the signature at most once.
                        mView.locationFail();
                    }

                    @Override
                    public void onSuccess() {
                        myWaitingDialog.dismiss();
                        ARouter.getInstance().build("/home/main").navigation();
                    }
                });
                break;
            // The location response body is not read here; the login uses whatever chatuserid and
            // chattoken are already stored.
            case LOCATION:
                myWaitingDialog = new QMUITipDialog.Builder(mView.getmContext())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create();
                myWaitingDialog.show();
                //腾讯IM登录
                TIMManager.getInstance().login(SharedHelper.getInstance().getString(mView.getmContext(), "chatuserid"), SharedHelper.getInstance().getString(mView.getmContext(), "chattoken"), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        MyUtils.showLog("imLogin onError=" + code + ":" + desc);
                        MyUtils.showLog("聊天服务器登陆失败,请重试");
                        myWaitingDialog.dismiss();
                        //这些错误码时重新获取签名
                        if (code == 6206 || code == 70001 || code == 70002 || code == 70003 || code == 70005 || code == 70013 || code == 70014 || code == 70016 || code == 70052) {
                            // Only the listed codes refresh the signature. Any other code ends in
                            // locationFail, as a failed login after a refresh does.
                            refImUserSign();
                        } else {
                            mView.locationFail();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        myWaitingDialog.dismiss();
                        ARouter.getInstance().build("/home/main").navigation();
                    }
                });
                break;
        }
    }

    @Override
    public void onError(NetworkCodeErrorEvent event) {
        // A network error for either request code ends in locationFail.
        mView.locationFail();
    }

    @Override
    public void location() {
        new NetWorkMan(mModel.location(), mView, this, LOCATION,true);
    }

    @Override
    public void refImUserSign() {
        // The fresh signature arrives in onSuccess under REFIMUSERSIGN.
        new NetWorkMan(mModel.refImUserSign(), mView, this, REFIMUSERSIGN,true);
    }

    /**
     * 获取权限
     */
    public void getPermission() {
        // Asks for six permissions through the view's RxPermissions, and errors raised inside the
        // request go to mErrorHandler.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Only a full grant lets startup continue through the view.
                mView.getRxPermissionsSucc();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("获取权限失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Logs each permission the user blocked from further prompts, then tells the user.
                for (String s : permissions) {
                    MyUtils.showLog(s);
                }
                mRootView.showMessage("获取权限失败以后不再询问");
            }
        }, mView.getRxPermissions(), mErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

}
