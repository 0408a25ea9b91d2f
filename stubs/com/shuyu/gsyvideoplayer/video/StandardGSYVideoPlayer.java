// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a renderer; plays nothing): a FrameLayout
// with a thumb, the video url, a title bar with a back button, a start/pause button, a bottom bar
// with progress and a fullscreen button. It knows its url and whether play was asked for.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView urlView;
    private final ImageView startButton;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final SeekBar progressBar;
    private final ImageView fullscreenButton;
    private final ProgressBar bottomProgressBar;
    private String url;
    private boolean cacheWithPlay;
    private String playTag = "";
    private int playPosition = -22;
    private boolean playing;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The url label is only in this stub, which shows the source url where GSYVideoPlayer
        // would render video frames.
        urlView = new TextView(context);
        urlView.setTextColor(0xFFFFFFFF);
        urlView.setShadowLayer(2, 0, 0, 0xFF000000);
        urlView.setTextSize(11);
        urlView.setMaxLines(2);
        urlView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        urlView.setGravity(Gravity.CENTER);
        LayoutParams ulp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ulp.topMargin = dp(64);
        addView(urlView, ulp);

        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> {
            if (!playing) startPlayLogic();
            else if (paused) onVideoResume();
            else onVideoPause();
        });
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        titleTextView.setSingleLine();
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new SeekBar(context);
        // The bar stays disabled and at zero here, since nothing plays; in GSYVideoPlayer it
        // follows playback and seeks when dragged.
        progressBar.setEnabled(false);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        LayoutParams blp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        blp.bottomMargin = dp(2);
        addView(bottom, blp);

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        updateState();
    }

    /** Sets the source; stops any earlier play of this view. Nothing is loaded. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (playing) release();
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        titleTextView.setText(title);
        urlView.setText(url);
        return true;
    }

    /** Records that play was asked for this url; the previous playing view is released. */
    public void startPlayLogic() {
        playing = true;
        paused = false;
        GSYVideoManager.setCurrent(this);
        updateState();
    }

    /**
     * Pause and resume only change flags and the button icon here; GSYVideoPlayer's versions pause
     * and resume the media itself.
     */
    public void onVideoPause() {
        if (playing) paused = true;
        updateState();
    }

    public void onVideoResume() {
        paused = false;
        updateState();
    }

    /**
     * Release only clears the flags here; GSYVideoPlayer's release also frees the media player
     * when this view is the one playing.
     */
    public void release() {
        playing = false;
        paused = false;
        updateState();
    }

    private void updateState() {
        startButton.setImageResource(playing && !paused ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean isInPlayingState() {
        return playing;
    }

    public String getUrl() {
        return url;
    }

    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Always this view in the stub; GSYVideoPlayer returns its fullscreen player instead while one
     * is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** A null drawable keeps the current one. */
    public void setBottomProgressBarDrawable(Drawable drawable) {
        if (drawable != null) bottomProgressBar.setProgressDrawable(drawable);
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        if (drawable != null) progressBar.setProgressDrawable(drawable);
        if (thumb != null) progressBar.setThumb(thumb);
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
