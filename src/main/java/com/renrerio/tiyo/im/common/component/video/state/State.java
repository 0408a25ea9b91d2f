package com.renrerio.tiyo.im.common.component.video.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.renrerio.tiyo.im.common.component.video.CameraInterface;

/**
 * Each camera action is a method here, so every implementation decides how each action behaves in
 * its own mode.
 */
public interface State {
    
    /**
     * screenProp is passed wherever a preview may start: start, switchCamera, record and cancel.
     */
    void start(SurfaceHolder holder, float screenProp);
    void stop();

    void focus(float x, float y, CameraInterface.FocusCallback callback);

    void switchCamera(SurfaceHolder holder, float screenProp);

    void restart();

    void capture();

    void record(Surface surface, float screenProp);

    void stopRecord(boolean isShort, long time);

    void cancel(SurfaceHolder holder, float screenProp);

    void confirm();

    void zoom(float zoom, int type);

    void flash(String mode);
}
