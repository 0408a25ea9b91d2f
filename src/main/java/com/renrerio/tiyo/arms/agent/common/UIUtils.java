/*
 * Tells whether an activity's window is fullscreen by masking its window layout flags with
 * FLAG_FULLSCREEN, so any other flag bits set alongside it never change the answer.
 */
package com.renrerio.tiyo.arms.agent.common;

import android.app.Activity;
import android.view.WindowManager;

public final class UIUtils {

    public static boolean isActivityFullscreen(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
            WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
