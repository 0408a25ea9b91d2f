/*
 * Handles vivo push callbacks: a tapped notification is logged and opens the /home/welcome route
 * through ARouter, and a newly issued registration ID is logged.
 */
package com.renrerio.tiyo.arms.push;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        MyUtils.showLog("onNotificationMessageClicked is called. " + msg.toString());
        // The route is a fixed path with no extras, so every clicked notification opens the same
        // screen.
        ARouter.getInstance().build("/home/welcome").navigation();
    }


    @Override
    public void onReceiveRegId(Context context, String regId) {
        MyUtils.showLog("vivo.onReceiveRegId regId = " + regId);
    }
}
