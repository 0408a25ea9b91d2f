/*
 * Requests six runtime permissions and reports the outcome to the view. getPermission passes the
 * view's RxPermissions, the injected error handler and the permission list to PermissionUtil. On a
 * grant it calls getRxPermissionsSucc so the activity can enable its buttons and location. On a
 * refusal it shows a message, and when the user chose not to be asked again it also logs each
 * refused permission.
 */
package com.renrerio.tiyo.activity.loginhome;

import android.Manifest;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginHomePresenter extends MvpBasePresenter<LoginHomeContract.Model, LoginHomeContract.View> implements LoginHomeContract.Presenter{
    @Inject
    public LoginHomePresenter(LoginHomeContract.Model model, LoginHomeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The base constructor takes appManager before application, so these two arguments are
        // swapped relative to this constructor's own parameter order.
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        int mNetWorkCode = event.mNetWorkCode;
    }

    public void getPermission() {
        //请求所需权限
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mView.getRxPermissionsSucc();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Plain refusal: only a message is shown, and the next getPermission call can ask
                // again.
                mRootView.showMessage("获取权限失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Only in this case are the refused permission names written to the log, one per
                // entry.
                for (String s : permissions) {
                    MyUtils.showLog(s);
                }
                mRootView.showMessage("获取权限失败以后不再询问");
            }
        }, mView.getRxPermissions(), mErrorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }
}
