// Stand-in for Tencent IM SDK (com.tencent.imsdk.utils): device brand checks.
package com.tencent.imsdk.utils;

import android.os.Build;

public class IMFunc {
    private static boolean brand(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandHuawei() {
        return brand("huawei");
    }

    public static boolean isBrandVivo() {
        return brand("vivo");
    }

    public static boolean isBrandOppo() {
        return brand("oppo");
    }
}
