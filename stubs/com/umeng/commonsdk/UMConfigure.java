// Stand-in for Umeng common SDK (com.umeng.commonsdk): initialisation; keeps the app key only.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    public static String getAppKey() {
        return appKey;
    }
}
