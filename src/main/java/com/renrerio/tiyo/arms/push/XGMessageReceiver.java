/*
 * Receives Tencent XG push callbacks and mostly logs what they report. Registration,
 * unregistration and tag set or delete results are each logged as success or failure by comparing
 * the error code with SUCCESS. A shown notification also sends a broadcast. A clicked or cleared
 * notification cancels the app's notifications and parses its custom JSON. A pass-through text
 * message is reposted on EventBus.
 */
package com.renrerio.tiyo.arms.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.renrerio.tiyo.arms.event.XGPushEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {
    private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");// 更新UIIntent，使用广播

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        // The broadcast Intent carries no extras, so listeners learn only that a notification was
        // shown, not what it contained.
        context.sendBroadcast(intent);// 发送更新UIIntent广播
        MyUtils.showLog("您有1条新消息, 通知被展示 ， " + message.toString());// 打印出通知内容
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Only the SUCCESS constant counts as success; any other code is added to the failure
        // text.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        MyUtils.showLog(text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            MyUtils.showLog(tagName + "设置成功");
        } else {
            MyUtils.showLog(tagName + "设置失败,错误码：" + errorCode);
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            MyUtils.showLog(tagName + "删除成功");
        } else {
            MyUtils.showLog(tagName + "删除失败,错误码：" + errorCode);
        }
    }

    // 通知点击回调，区分消息被点击和被清除
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        MyUtils.showLog("通知被点击 跳转到指定页面。");


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not just the one that was
        // clicked.
        notificationManager.cancelAll();
        if (context == null || message == null) {
            return;
        }
        // The action type tells a tap apart from a dismissal; any other type matches neither
        // branch, and only the general log below runs.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击
            MyUtils.showLog("通知被打开 :" + message);
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            MyUtils.showLog("通知被清除 :" + message);
        }
        MyUtils.showLog("广播接收到通知被点击:" + message.toString());
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing; malformed JSON is caught and printed, so a
        // bad payload does not end the callback with an exception.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // isNull is true both when the key is absent and when it maps to JSON null, so
                // getString runs only for a present, non-null value.
                if (!obj.isNull("key")) {
                    obj.getString("key");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = message + "注册成功";
        } else {
            text = message + "注册失败" + "错误码：" + errorCode;
        }
        MyUtils.showLog(text);
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        MyUtils.showLog("收到透传消息:"+message.getCustomContent());
        // Wraps the raw custom content string in an XGPushEvent and posts it on the default
        // EventBus, where subscribers receive it.
        EventBus.getDefault().post(new XGPushEvent(message.getCustomContent()));
    }
}
