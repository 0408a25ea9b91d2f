/*
 * Sends the change-user request through the model. When a success event arrives carrying this
 * presenter's request code, it shows a loading dialog and logs into the TIM chat service with the
 * chat user id and token kept in SharedHelper. A successful login runs location() and then closes
 * the dialog. A failed login closes the dialog and either refreshes the IM user signature or shows
 * a retry message.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import android.app.Application;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangeUserFourPresenter extends MvpBasePresenter<ChangeUserFourContract.Model, ChangeUserFourContract.View> implements ChangeUserFourContract.Presenter {
    private QMUITipDialog myWaitingDialog;
    /**
     * Request code given to NetWorkMan in changeUser and compared with event.mNetWorkCode in
     * onSuccess.
     */
    private final int CHANGEUSER = 1;

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // The base handling runs for every event before the code check; events with any other code
        // get nothing more here.
        super.onSuccess(event);
        if (event.mNetWorkCode == CHANGEUSER) {
            // A new dialog is built for each matching event, and the field keeps only the latest
            // one, which both callbacks dismiss.
            myWaitingDialog = new QMUITipDialog.Builder(mView.getmContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载")
                    .create();
            myWaitingDialog.show();
            // Uses the credentials already stored under chatuserid and chattoken, so the login
            // only works once they have been written there.
            TIMManager.getInstance().login(
                    SharedHelper.getInstance().getString(mView.getmContext(), "chatuserid"),
                    SharedHelper.getInstance().getString(mView.getmContext(), "chattoken"),
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            MyUtils.showLog("imLogin onError=" + code + ":" + desc);
                            MyUtils.showLog("聊天服务器登陆失败,请重试");
                            myWaitingDialog.dismiss();
                            // these error codes trigger a refresh of the IM user signature; any other
                            // is shown
                            if (code == 6206 || code == 70001 || code == 70002 || code == 70003 || code == 70005 || code == 70013 || code == 70014 || code == 70016 || code == 70052) {
                                refImUserSign();
                            } else {
                                mView.showMessage("聊天服务器登陆失败,请重试");
                            }
                        }

                        @Override
                        public void onSuccess() {
                            MyUtils.showLog("TIMManager.getInstance().login/onSuccess");
                            // location() runs before the dialog closes, so the loading indicator
                            // stays up while it is called.
                            location();
                            myWaitingDialog.dismiss();
                        }
                    });
        }
    }

    @Inject
    public ChangeUserFourPresenter(ChangeUserFourContract.Model model, ChangeUserFourContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The parent takes the AppManager before the Application, the reverse of this
        // constructor's parameter order.
        super(model, rootView, handler, appManager, application);

    }

    @Override
    public void changeUser(Bundle bundle) {
        // The model's Observable, this presenter and CHANGEUSER are passed together, which ties
        // the response to the code check in onSuccess.
        new NetWorkMan<>(mModel.changeUser(bundle), mView, this, CHANGEUSER, true);
    }
}
