package com.renrerio.tiyo.im.common.component.video.listener;

/**
 * Callbacks for capture gestures: a photo, a short or finished recording, zoom changes and errors.
 */
public interface CaptureListener {

    void takePictures();
    void recordShort(long time);
    void recordStart();
    void recordEnd(long time);
    void recordZoom(float zoom);
    void recordError();

}
