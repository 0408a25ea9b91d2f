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
     * screenProp is passed wherever a preview may start: start, swtich, record and cancle.
     */
    void start(SurfaceHolder holder, float screenProp);
    void stop();

    void foucs(float x, float y, CameraInterface.FocusCallback callback);

    void swtich(SurfaceHolder holder, float screenProp);

    void restart();

    void capture();

    void record(Surface surface, float screenProp);

    void stopRecord(boolean isShort, long time);

    void cancle(SurfaceHolder holder, float screenProp);

    void confirm();

    void zoom(float zoom, int type);

    void flash(String mode);
}
