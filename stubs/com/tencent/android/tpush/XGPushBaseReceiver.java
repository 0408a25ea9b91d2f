// Stand-in for XG push (com.tencent.android.tpush): the app's receiver base; turns the platform's
// broadcasts (see XGPushPlatform) into the seven callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(XGPushPlatform.EXTRA_TITLE);
        String content = intent.getStringExtra(XGPushPlatform.EXTRA_CONTENT);
        String custom = intent.getStringExtra(XGPushPlatform.EXTRA_CUSTOM_CONTENT);
        if (XGPushPlatform.ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
            return;
        }
        if (!XGPushPlatform.ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int code = intent.getIntExtra(XGPushPlatform.EXTRA_ERROR_CODE, SUCCESS);
        String tag = intent.getStringExtra(XGPushPlatform.EXTRA_TAG);
        switch (intent.getIntExtra(XGPushPlatform.EXTRA_FEEDBACK_TYPE, 0)) {
            case XGPushPlatform.FEEDBACK_REGISTER:
                onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra(XGPushPlatform.EXTRA_TOKEN)));
                break;
            case XGPushPlatform.FEEDBACK_UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case XGPushPlatform.FEEDBACK_SET_TAG:
                onSetTagResult(context, code, tag);
                break;
            case XGPushPlatform.FEEDBACK_DELETE_TAG:
                onDeleteTagResult(context, code, tag);
                break;
            case XGPushPlatform.FEEDBACK_CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(
                        intent.getLongExtra(XGPushPlatform.EXTRA_ACTION_TYPE, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE),
                        title, content, custom));
                break;
            case XGPushPlatform.FEEDBACK_SHOWED:
                onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
