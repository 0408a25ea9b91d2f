/*
 * Single-method callback handed the one Activity being reported as resumed.
 */
package com.renrerio.tiyo.arms.agent.common;

import android.app.Activity;

public interface IActivityResumeCallback {
    void onActivityResume(Activity activity);
}
