// Stand-in for Tencent IM SDK (com.tencent.imsdk): video element (video file + snapshot file).
package com.tencent.imsdk;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class TIMVideoElem extends TIMElem {
    private String videoPath = "";
    private String snapshotPath = "";
    private TIMVideo video = new TIMVideo();
    private TIMSnapshot snapshot = new TIMSnapshot();

    public TIMVideoElem() {
        type = TIMElemType.Video;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setVideo(TIMVideo video) {
        this.video = video;
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    @Override
    TIMElem forReceiver() {
        TIMVideoElem e = new TIMVideoElem();
        e.video = video;
        e.snapshot = snapshot;
        return e;
    }

    @Override
    void upload() throws IOException {
        if (video.file == null) {
            video.uuid = TIMCloud.newUuid();
            File f = TIMCloud.storeFile(videoPath, video.uuid);
            video.file = f.getPath();
            video.size = f.length();
        }
        if (snapshot.file == null && !TextUtils.isEmpty(snapshotPath)) {
            snapshot.uuid = TIMCloud.newUuid();
            File f = TIMCloud.storeFile(snapshotPath, snapshot.uuid);
            snapshot.file = f.getPath();
            snapshot.size = f.length();
            if (snapshot.width == 0 || snapshot.height == 0) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(snapshot.file, o);
                snapshot.width = o.outWidth;
                snapshot.height = o.outHeight;
            }
        }
    }
}
