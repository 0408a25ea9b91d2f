package com.renrerio.tiyo.im.common.component.video.listener;

/**
 * A single callback with no arguments, signalling a return action.
 */
public interface ReturnListener {
    void onReturn();
}
