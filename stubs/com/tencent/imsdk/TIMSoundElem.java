// Stand-in for Tencent IM SDK (com.tencent.imsdk): voice element (file + duration in seconds).
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.io.IOException;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private String uuid = "";
    private String file;
    private long dataSize;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDataSize() {
        return dataSize;
    }

    /**
     * Reads from a file path held in this process, unlike the real SDK, which downloads the voice
     * data from its servers.
     */
    public void getSoundToFile(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack cb) {
        TIMCloud.download(file, path, progress, cb);
    }

    @Override
    TIMElem forReceiver() {
        TIMSoundElem e = new TIMSoundElem();
        e.duration = duration;
        e.uuid = uuid;
        e.file = file;
        e.dataSize = dataSize;
        return e;
    }

    @Override
    void upload() throws IOException {
        if (file != null) {
            return;
        }
        uuid = TIMCloud.newUuid();
        File f = TIMCloud.storeFile(path, uuid);
        file = f.getPath();
        dataSize = f.length();
    }
}
