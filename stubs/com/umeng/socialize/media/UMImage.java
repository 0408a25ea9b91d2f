// Stand-in for Umeng share (com.umeng.socialize.media): an image from a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
