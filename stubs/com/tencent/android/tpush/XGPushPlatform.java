// Stand-in for the XG push platform side (not part of the SDK): sends the broadcasts the app's
// XGPushBaseReceiver listens to. The receiver must be declared in the manifest with the actions
// ACTION_PUSH_MESSAGE and ACTION_FEEDBACK. Tests use it to push a message or play a notification.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushPlatform {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    static final String EXTRA_ERROR_CODE = "error_code";
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_ACTION_TYPE = "action_type";

    static final int FEEDBACK_REGISTER = 1;
    static final int FEEDBACK_UNREGISTER = 2;
    static final int FEEDBACK_SET_TAG = 3;
    static final int FEEDBACK_DELETE_TAG = 4;
    static final int FEEDBACK_CLICKED = 5;
    static final int FEEDBACK_SHOWED = 6;

    /** A pass-through message: reaches onTextMessage. */
    public static void sendTextMessage(Context context, String title, String content, String customContent) {
        send(context, message(context, ACTION_PUSH_MESSAGE, title, content, customContent));
    }

    /** A notification is shown: reaches onNotifactionShowedResult. */
    public static void showNotification(Context context, String title, String content, String customContent) {
        send(context, feedback(context, FEEDBACK_SHOWED, title, content, customContent));
    }

    /** The user clicks (XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) or clears (NOTIFACTION_DELETED_TYPE) a notification. */
    public static void notificationAction(Context context, long actionType, String title, String content, String customContent) {
        send(context, feedback(context, FEEDBACK_CLICKED, title, content, customContent).putExtra(EXTRA_ACTION_TYPE, actionType));
    }

    public static void clickNotification(Context context, String title, String content, String customContent) {
        notificationAction(context, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, title, content, customContent);
    }

    static void deliverRegisterResult(Context context, int errorCode, String token) {
        send(context, feedback(context, FEEDBACK_REGISTER, null, null, null)
                .putExtra(EXTRA_ERROR_CODE, errorCode).putExtra(EXTRA_TOKEN, token));
    }

    private static Intent message(Context context, String action, String title, String content, String custom) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content).putExtra(EXTRA_CUSTOM_CONTENT, custom);
    }

    private static Intent feedback(Context context, int type, String title, String content, String custom) {
        return message(context, ACTION_FEEDBACK, title, content, custom).putExtra(EXTRA_FEEDBACK_TYPE, type);
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }
}
