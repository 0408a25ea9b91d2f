package com.renrerio.tiyo.im.common.component.video.view;

import android.graphics.Bitmap;

/**
 * Screen operations for the camera: showing results, stopping playback, tip text and focus
 * handling.
 */
public interface CameraView {
    
    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap firstFrame,String url);

    void stopVideo();
    
    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFocus(float x, float y);
}
