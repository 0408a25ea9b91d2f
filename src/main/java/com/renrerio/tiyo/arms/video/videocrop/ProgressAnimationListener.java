/*
 * Listener that receives each changed float progress value and a notification when the animation
 * ends.
 */
package com.renrerio.tiyo.arms.video.videocrop;

public interface ProgressAnimationListener {
    void onValueChanged(float value);

    void onAnimationEnd();
}
