// Stand-in for Umeng share (com.umeng.socialize): open() shares to the first platform of the display
// list and reports onStart, then onResult, or onError when this device's setting says the platform
// fails (prefs "umeng_stub", key "<PLATFORM>_share_error" holds the error), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (displayList.length == 0 || listener == null) {
            return;
        }
        final SHARE_MEDIA platform = displayList[0];
        final String error = activity.getSharedPreferences(UMShareAPI.PREFS, Context.MODE_PRIVATE)
                .getString(platform.name() + "_share_error", null);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (error == null) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new Throwable(error));
            }
        });
    }
}
