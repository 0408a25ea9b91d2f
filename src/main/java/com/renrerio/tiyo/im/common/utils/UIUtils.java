package com.renrerio.tiyo.im.common.utils;

import android.content.res.Resources;

public class UIUtils {
    /** dp to px by the screen's density (usable before any context exists, e.g. in static fields). */
    public static int getPxByDp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
