// Stand-in for Tencent IM SDK (com.tencent.imsdk): one stored size of a sent image; getImage copies it to a path.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String file;
    private final long size;
    private final long width;
    private final long height;

    TIMImage(TIMImageType type, String uuid, String file, long size, long width, long height) {
        this.type = type;
        this.uuid = uuid;
        this.file = file;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSize() {
        return size;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Reads from a file path held in this process, unlike the real SDK, which downloads the image
     * from its servers.
     */
    public void getImage(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack cb) {
        TIMCloud.download(file, path, progress, cb);
    }
}
