// Stand-in for vivo push (com.vivo.push.model): a notification that was clicked.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private long msgId;
    private String title;
    private String content;
    private String skipContent;

    public UPSNotificationMessage(long msgId, String title, String content, String skipContent) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.skipContent = skipContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSkipContent() {
        return skipContent;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", skipContent=" + skipContent + "}";
    }
}
