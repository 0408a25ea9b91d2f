// Stand-in for Bugly (com.tencent.bugly): init hands the context to Beta; no crash reporting.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static boolean enable;

    public static void init(Context context, String appId, boolean isDebug) {
        Beta.init(context, isDebug);
        enable = true;
    }
}
