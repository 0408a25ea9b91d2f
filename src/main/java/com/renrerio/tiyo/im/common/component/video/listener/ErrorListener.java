package com.renrerio.tiyo.im.common.component.video.listener;

public interface ErrorListener {

    void onError();

    /**
     * An audio permission failure has its own callback, separate from the generic onError.
     */
    void AudioPermissionError();

}
