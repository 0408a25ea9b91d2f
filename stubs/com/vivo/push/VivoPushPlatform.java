// Stand-in for the vivo push platform side (not part of the SDK): sends the broadcast the app's
// OpenClientPushMessageReceiver listens to (manifest action ACTION_RECEIVE). Tests use
// clickNotification to play a notification click.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;

public class VivoPushPlatform {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_COMMAND = "command";
    public static final String COMMAND_REGID = "regid";
    public static final String COMMAND_CLICK = "click";

    public static void deliverRegId(Context context, String regId) {
        context.sendBroadcast(intent(context, COMMAND_REGID).putExtra("regid", regId));
    }

    public static void clickNotification(Context context, long msgId, String title, String content, String skipContent) {
        context.sendBroadcast(intent(context, COMMAND_CLICK).putExtra("msg_id", msgId).putExtra("title", title)
                .putExtra("content", content).putExtra("skip_content", skipContent));
    }

    private static Intent intent(Context context, String command) {
        return new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtra(EXTRA_COMMAND, command);
    }
}
