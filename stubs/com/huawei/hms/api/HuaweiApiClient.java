// Stand-in for Huawei HMS (com.huawei.hms.api): the client of the device's HMS service; connecting
// always succeeds here.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {
    public static final int SUCCESS = 0;
    /** Returned by calls made before connect(). */
    public static final int NOT_CONNECTED = 907135001;

    private final Context context;
    private boolean connected;

    public HuaweiApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** Returns SUCCESS. */
    public int connect() {
        connected = true;
        return SUCCESS;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
