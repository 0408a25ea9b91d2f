package com.renrerio.tiyo.im.common.component.video.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    public void captureSuccess(Bitmap bitmap);

    /**
     * A video result carries its location, a first-frame Bitmap and a length value.
     */
    public void recordSuccess(String url, Bitmap firstFrame,long lenTime);

}
