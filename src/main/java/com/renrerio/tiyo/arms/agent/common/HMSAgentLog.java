package com.renrerio.tiyo.arms.agent.common;

import android.util.Log;

/**
 * Log of the Huawei push agent.
 */
public final class HMSAgentLog {
    private static final String TAG = "HMSAgent";

    private HMSAgentLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
