// Stand-in for the Huawei push platform side (not part of the SDK): sends the broadcasts the app's
// PushReceiver listens to (manifest actions ACTION_TOKEN and ACTION_MESSAGE). Tests use
// deliverMessage to push a pass-through message.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;

public class HuaweiPushPlatform {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    static final String EXTRA_TOKEN = "device_token";
    static final String EXTRA_DATA = "msg_data";

    public static void deliverToken(Context context, String token) {
        context.sendBroadcast(new Intent(ACTION_TOKEN).setPackage(context.getPackageName()).putExtra(EXTRA_TOKEN, token));
    }

    /** A pass-through message with content as UTF-8 bytes: reaches onPushMsg. */
    public static void deliverMessage(Context context, String content) {
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_DATA, content.getBytes(Charset.forName("UTF-8"))));
    }
}
