// Stand-in for GSYVideoPlayer's GSYVideoManager (a renderer; plays nothing): remembers the one player
// that was asked to play and stops, pauses or resumes it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current;

    private static StandardGSYVideoPlayer current() {
        return current == null ? null : current.get();
    }

    /** Called by a player that starts; the one playing before it is released. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current();
        current = new WeakReference<>(player);
        if (old != null && old != player) old.release();
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer p = current();
        current = null;
        if (p != null) p.release();
    }

    public static void onPause() {
        StandardGSYVideoPlayer p = current();
        if (p != null) p.onVideoPause();
    }

    public static void onResume() {
        StandardGSYVideoPlayer p = current();
        if (p != null) p.onVideoResume();
    }
}
