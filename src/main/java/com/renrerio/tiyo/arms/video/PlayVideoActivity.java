package com.renrerio.tiyo.arms.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen player behind MyUtils.goToPlayEmptyControlActivity: plays the "url" extra, a remote
 * url or a local path.
 */
public class PlayVideoActivity extends Activity {
    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra(URL)));
        video.start();
    }
}
