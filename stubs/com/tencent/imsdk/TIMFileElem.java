// Stand-in for Tencent IM SDK (com.tencent.imsdk): file element.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.io.IOException;

/**
 * On first send the file at path is copied into cloud storage; receivers keep name, uuid, size and
 * stored copy, which getToFile copies out.
 */
public class TIMFileElem extends TIMElem {
    private String path = "";
    private String fileName;
    private String uuid = "";
    private String file;
    private long fileSize;

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName != null ? fileName : new File(path).getName();
    }

    public long getFileSize() {
        return file != null ? fileSize : new File(path).length();
    }

    public String getUuid() {
        return uuid;
    }

    public void getToFile(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack cb) {
        TIMCloud.download(file, path, progress, cb);
    }

    @Override
    TIMElem forReceiver() {
        TIMFileElem e = new TIMFileElem();
        e.fileName = fileName;
        e.uuid = uuid;
        e.file = file;
        e.fileSize = fileSize;
        return e;
    }

    @Override
    void upload() throws IOException {
        if (file != null) {
            return;
        }
        fileName = getFileName();
        uuid = TIMCloud.newUuid();
        File f = TIMCloud.storeFile(path, uuid);
        file = f.getPath();
        fileSize = f.length();
    }
}
