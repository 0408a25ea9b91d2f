// Stand-in for Tencent IM SDK (com.tencent.imsdk): the cover picture of a video element.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

public class TIMSnapshot {
    private String type = "jpg";
    long width;
    long height;
    String uuid = "";
    String file;
    long size;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getWidth() {
        return width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getHeight() {
        return height;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSize() {
        return size;
    }

    /**
     * Reads from a file path held in this process, unlike the real SDK, which downloads the
     * snapshot from its servers.
     */
    public void getImage(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack cb) {
        TIMCloud.download(file, path, progress, cb);
    }
}
