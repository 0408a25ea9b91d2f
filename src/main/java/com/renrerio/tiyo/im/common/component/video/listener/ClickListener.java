package com.renrerio.tiyo.im.common.component.video.listener;

/**
 * A single callback with no arguments, so callers need no View reference.
 */
public interface ClickListener {
    void onClick();
}
