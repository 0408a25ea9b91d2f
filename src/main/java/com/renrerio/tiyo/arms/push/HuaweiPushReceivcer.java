/*
 * Receives Huawei push callbacks: a new token is stored in ThirdPushTokenMgr and then passed on
 * through setPushTokenToTIM, while pass-through payloads are only decoded and logged.
 */
package com.renrerio.tiyo.arms.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.renrerio.tiyo.arms.utils.MyUtils;

/**
 * 广播方式接收推送的通知栏消息
 */
public class HuaweiPushReceivcer extends PushReceiver {
    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        MyUtils.showLog("onToken:" + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
    @Override
    public boolean onPushMsg(Context context, byte[] data, Bundle bundle) {
        try {
            // Decoding with a named charset can throw the checked UnsupportedEncodingException, so
            // this step sits inside the try block.
            String content = new String(data, "UTF-8");
            MyUtils.showLog("收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
