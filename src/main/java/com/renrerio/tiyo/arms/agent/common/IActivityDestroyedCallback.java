/*
 * Single-method callback taking a finished activity plus a second activity named stack.
 */
package com.renrerio.tiyo.arms.agent.common;

import android.app.Activity;

public interface IActivityDestroyedCallback {
    void onActivityDestroyed(Activity finished, Activity stack);
}
