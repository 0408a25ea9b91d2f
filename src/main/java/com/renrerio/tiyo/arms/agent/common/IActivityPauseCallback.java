/*
 * Single-method callback handed the one Activity being reported as paused.
 */
package com.renrerio.tiyo.arms.agent.common;

import android.app.Activity;

public interface IActivityPauseCallback {
    void onActivityPause(Activity activity);
}
