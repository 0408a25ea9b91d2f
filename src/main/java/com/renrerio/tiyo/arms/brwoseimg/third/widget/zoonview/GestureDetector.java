/*
 * Contract for a detector that consumes MotionEvents, reports gestures to a listener and exposes
 * its scaling or dragging state.
 */
package com.renrerio.tiyo.arms.brwoseimg.third.widget.zoonview;

import android.view.MotionEvent;

public interface GestureDetector {
    void setOnGestureListener(OnGestureListener onGestureListener);

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();
}
