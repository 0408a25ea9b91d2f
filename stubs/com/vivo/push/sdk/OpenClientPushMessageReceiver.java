// Stand-in for vivo push (com.vivo.push.sdk): the app's receiver base; turns the platform's
// broadcasts (see VivoPushPlatform) into onReceiveRegId / onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.VivoPushPlatform;
import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!VivoPushPlatform.ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String command = intent.getStringExtra(VivoPushPlatform.EXTRA_COMMAND);
        if (VivoPushPlatform.COMMAND_REGID.equals(command)) {
            onReceiveRegId(context, intent.getStringExtra("regid"));
        } else if (VivoPushPlatform.COMMAND_CLICK.equals(command)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getLongExtra("msg_id", 0),
                    intent.getStringExtra("title"), intent.getStringExtra("content"), intent.getStringExtra("skip_content")));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }
}
