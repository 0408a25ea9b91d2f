// Stand-in for Tencent IM SDK (com.tencent.imsdk): the video part of a video element.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

public class TIMVideo {
    private String type = "mp4";
    private long duaration;
    String uuid = "";
    String file;
    long size;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** Duration in seconds (the SDK's spelling). */
    public void setDuaration(long duaration) {
        this.duaration = duaration;
    }

    public long getDuaration() {
        return duaration;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSize() {
        return size;
    }

    public void getVideo(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack cb) {
        TIMCloud.download(file, path, progress, cb);
    }
}
