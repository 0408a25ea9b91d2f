/*
 * Lets the user pick a start and an end on two seek bars over the picked video, then cuts that
 * span out on a background thread and hands the new file to the publish screen. onCreate reads the
 * length once into duration, which sets both bars' range and whether they can move, and one shared
 * listener keeps the bars apart. crop decides whether a cut is needed, runs trim off the main
 * thread and posts either finish(path) or error(message) back through a main-looper Handler. Both
 * outcomes arrive through the HomeCallBack methods, so error re-enables the button that crop
 * disabled.
 */
package com.renrerio.tiyo.arms.video.videocrop;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Trims a picked video (extra "mCurrentVideoPath") to the chosen start and end, then opens the
 * publish screen with the result as "filePath". The whole video, or one whose length can't be read,
 * goes on unchanged.
 */
public class VideoCropActivity extends Activity implements HomeCallBack {
    /**
     * Smallest gap, in milliseconds, allowed between the start and end bars; a video no longer
     * than this keeps both bars disabled.
     */
    private static final int MIN_MS = 1000;
    private String path;
    /**
     * Length in milliseconds from the file's metadata, or 0 when it can't be read.
     */
    private long duration;
    private VideoView video;
    private SeekBar start, end;
    private TextView range, ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_crop);
        path = getIntent().getStringExtra("mCurrentVideoPath");
        video = findViewById(R.id.video);
        start = findViewById(R.id.start);
        end = findViewById(R.id.end);
        range = findViewById(R.id.range);
        ok = findViewById(R.id.ok);
        duration = readDuration(path);
        // Bar progress is in milliseconds; with duration 0 both bars get max 0, and the clamp
        // keeps a negative value from reaching setMax.
        start.setMax((int) Math.max(duration, 0));
        end.setMax((int) Math.max(duration, 0));
        end.setProgress((int) Math.max(duration, 0));
        // For example, an 800 ms clip leaves both bars disabled, since they could never be 1000 ms
        // apart.
        start.setEnabled(duration > MIN_MS);
        end.setEnabled(duration > MIN_MS);
        SeekBar.OnSeekBarChangeListener l = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The ends never come closer than MIN_MS.
                if (bar == start && progress > end.getProgress() - MIN_MS) {
                    // setProgress here calls onProgressChanged again with fromUser false and the
                    // clamped value, which then passes the check. For example, with end at 5000 a
                    // drag of start to 4500 snaps it to 4000.
                    start.setProgress(Math.max(0, end.getProgress() - MIN_MS));
                } else if (bar == end && progress < start.getProgress() + MIN_MS) {
                    // Mirrors the start case: with start at 2000, a drag of end to 2500 goes back
                    // to 3000, capped at end's max.
                    end.setProgress(Math.min(end.getMax(), start.getProgress() + MIN_MS));
                }
                showRange();
                // Only a user's move of start seeks, so the preview shows where the kept part
                // begins; clamping and the initial setup don't seek.
                if (fromUser && bar == start) video.seekTo(start.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        start.setOnSeekBarChangeListener(l);
        end.setOnSeekBarChangeListener(l);
        showRange();
        // With no path nothing plays; pressing OK then shows the missing-video error from crop.
        if (path != null) {
            video.setVideoURI(Uri.fromFile(new File(path)));
            video.start();
        }
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        MyUtils.throttleClick(ok, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                crop();
            }
        });
    }

    /**
     * Reads the duration key as milliseconds. A null path, a file the retriever can't open, a
     * missing key or an unparsable number all give 0, because NumberFormatException and
     * setDataSource's failures are RuntimeExceptions.
     */
    private static long readDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release is wrapped so that an exception from it can't replace the value already
            // returned.
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The length is rounded to whole seconds: 2000 to 6500 shows "00:02 - 00:06  共5秒", since 4500
     * / 1000 rounds from 4.5 to 5.
     */
    private void showRange() {
        range.setText(duration <= 0 ? "" : time(start.getProgress()) + " - " + time(end.getProgress())
                + "  共" + Math.round((end.getProgress() - start.getProgress()) / 1000f) + "秒");
    }

    /**
     * Drops the milliseconds and doesn't cap minutes at 59: 3725000 ms gives "62:05".
     */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    private void crop() {
        if (path == null || !new File(path).isFile()) {
            error("视频不存在");
            return;
        }
        final long from = start.getProgress(), to = end.getProgress();
        // to can equal but not pass duration, because end's max is duration.
        if (duration <= 0 || (from == 0 && to >= duration)) {
            finish(path);
            return;
        }
        // The button stays off while trimming, so a second tap can't start a second thread; error
        // turns it back on.
        ok.setEnabled(false);
        range.setText("正在裁剪...");
        // The callbacks touch views and navigate, so they are posted to the main looper rather
        // than run on the worker thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Output goes to the app cache, named by the current millisecond so each attempt gets
            // its own file.
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".mp4");
            try {
                // Bar values are milliseconds and MediaExtractor works in microseconds: 2000 ms
                // becomes 2000000.
                trim(path, out.getPath(), from * 1000, to * 1000);
                main.post(() -> finish(out.getPath()));
            } catch (Exception e) {
                MyUtils.showLog("video crop failed: " + e);
                main.post(() -> error("视频裁剪失败"));
            }
        }).start();
    }

    /**
     * Copies the samples of every audio and video track between fromUs and toUs (from the sync frame
     * at or before fromUs) into a new mp4.
     */
    private static void trim(String in, String out, long fromUs, long toUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        // Kept outside the try so finally can release it, or skip it if the constructor threw.
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(in);
            muxer = new MediaMuxer(out, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each selected extractor track index to the index the muxer gave it, for writing
            // each sample to the right output track.
            Map<Integer, Integer> tracks = new HashMap<>();
            // The buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any
            // selected track, so a whole sample fits in one read.
            int size = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                // Tracks that are neither audio nor video are never selected, so readSampleData
                // never returns them and the map lookup below always finds an entry.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks.put(i, muxer.addTrack(f));
                    if (f.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) size = Math.max(size, f.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // With no track the muxer could not start; the exception reaches crop, which shows the
            // failure message.
            if (tracks.isEmpty()) throw new IllegalStateException("no media track");
            ByteBuffer buffer = ByteBuffer.allocate(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeking back to a sync frame makes the output begin with a decodable key frame, so
            // the kept part can start a little before fromUs.
            extractor.seekTo(fromUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // The muxer must start after every addTrack and before the first write.
            muxer.start();
            // First copied sample's timestamp, subtracted from each later one so the new file
            // starts at time 0.
            long first = -1;
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means the end of the stream. The first sample of any track past
                // toUs ends the copy for all tracks, since their samples come interleaved.
                if (info.size < 0 || extractor.getSampleTime() > toUs) break;
                if (first < 0) first = extractor.getSampleTime();
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime() - first;
                // Of the extractor's flags, only the sync flag is carried over, as the muxer's
                // key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks.get(extractor.getSampleTrackIndex()), buffer, info);
                extractor.advance();
            }
            // stop runs only when every sample was written; on an exception finally still releases
            // both objects.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }

    @Override
    public void error(String message) {
        ok.setEnabled(true);
        showRange();
        MyUtils.showToast(this, message);
    }

    @Override
    public void finish(String message) {
        ARouter.getInstance().build("/home/writedynamic").withString("filePath", message).navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the preview before the activity is torn down.
        video.stopPlayback();
        super.onDestroy();
    }
}
