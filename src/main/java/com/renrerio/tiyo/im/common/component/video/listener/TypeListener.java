package com.renrerio.tiyo.im.common.component.video.listener;

/**
 * There are only two outcomes, cancel or confirm, and neither carries data.
 */
public interface TypeListener {
    void cancel();
    void confirm();
}
