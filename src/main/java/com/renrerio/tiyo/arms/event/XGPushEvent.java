package com.renrerio.tiyo.arms.event;

/**
 * An XG pass-through message, with its raw custom content.
 */
public class XGPushEvent {
    private String customContent;

    public XGPushEvent(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
