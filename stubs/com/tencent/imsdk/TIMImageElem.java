// Stand-in for Tencent IM SDK (com.tencent.imsdk): image element; on send the file is stored in the
// in-process cloud and listed as Original, Large and Thumb (the same picture, each with its own uuid).
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> images = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<TIMImage> getImageList() {
        return images;
    }

    @Override
    TIMElem forReceiver() {
        TIMImageElem e = new TIMImageElem();
        e.images.addAll(images);
        return e;
    }

    @Override
    void upload() throws IOException {
        if (!images.isEmpty()) {
            return;
        }
        String uuid = TIMCloud.newUuid();
        File f = TIMCloud.storeFile(path, uuid);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        images.add(new TIMImage(TIMImageType.Original, uuid, f.getPath(), f.length(), o.outWidth, o.outHeight));
        images.add(new TIMImage(TIMImageType.Large, uuid + "_large", f.getPath(), f.length(), o.outWidth, o.outHeight));
        images.add(new TIMImage(TIMImageType.Thumb, uuid + "_thumb", f.getPath(), f.length(), o.outWidth, o.outHeight));
    }
}
