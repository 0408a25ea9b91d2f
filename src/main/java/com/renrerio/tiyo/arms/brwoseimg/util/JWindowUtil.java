/*
 * Reads the screen size in pixels from the context's display metrics.
 */
package com.renrerio.tiyo.arms.brwoseimg.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen the browser fills.
 */
public class JWindowUtil {
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width over height, e.g. 1080 by 1920 gives 0.5625.
     */
    public static float getWindowScale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Multiplying by 1f forces float division; integer division of a narrower width by a
        // taller height would give 0.
        return dm.widthPixels * 1f / dm.heightPixels;
    }
}
