package com.renrerio.tiyo.arms.push;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;
import com.renrerio.tiyo.arms.utils.MyUtils;

/**
 * Keeps the vendor push token and whether the user is logged in; once both are there, the token
 * goes to the IM service's offline push under the vendor's business id.
 */
public class ThirdPushTokenMgr {
    /** Business ids of the vendor push certificates registered with the IM service. */
    private static final long HW_PUSH_BUSSID = 1;
    private static final long VIVO_PUSH_BUSSID = 2;
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    private String thirdPushToken;
    private boolean isLogin;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    public String getThirdPushToken() {
        return thirdPushToken;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setPushTokenToTIM() {
        if (!isLogin || TextUtils.isEmpty(thirdPushToken)) {
            return;
        }
        long bussid = IMFunc.isBrandHuawei() ? HW_PUSH_BUSSID : IMFunc.isBrandVivo() ? VIVO_PUSH_BUSSID : 0;
        if (bussid == 0) {
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(bussid, thirdPushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                MyUtils.showLog("setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                MyUtils.showLog("setOfflinePushToken success");
            }
        });
    }
}
