// Stand-in for the OPPO push platform side (not part of the SDK): starts the app's PushService
// (manifest action ACTION_RECEIVE) with a message. Under Robolectric, where started services don't
// run, drive it with Robolectric.buildService(OPPOPushMessageService.class,
// OppoPushPlatform.messageIntent(ctx, TYPE_APP, "title", "content")).create().startCommand(0, 1).
package com.coloros.mcssdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class OppoPushPlatform {
    public static final String ACTION_RECEIVE = "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";
    public static final int TYPE_COMMAND = 1;
    public static final int TYPE_APP = 2;
    public static final int TYPE_SPT_DATA = 3;
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_CODE = "code";

    /** The intent the platform starts the app's service with (title is used by TYPE_APP only). */
    public static Intent messageIntent(Context context, int type, String title, String content) {
        return new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content);
    }

    /** Starts the app's service that handles ACTION_RECEIVE with the message; false when none is declared. */
    public static boolean deliver(Context context, int type, String title, String content) {
        Intent intent = messageIntent(context, type, title, content);
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        if (found.isEmpty()) {
            return false;
        }
        intent.setComponent(new ComponentName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name));
        return context.startService(intent) != null;
    }
}
