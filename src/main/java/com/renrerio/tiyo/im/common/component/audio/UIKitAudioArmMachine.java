/*
 * One shared instance holds at most one MediaRecorder and one MediaPlayer at a time. A stopRecord
 * call, the one-minute limit and a failed start all end in finishRecord, which reports the length
 * to the stored callback once and clears it. cancelRecord clears the callback first and deletes
 * the file, so a cancelled recording is never reported. Playback works the same way: natural
 * completion, a failure and an explicit stop all go through stopPlayRecord, which releases the
 * player and fires the play callback once.
 */
package com.renrerio.tiyo.im.common.component.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.common.UIKitConstants;

import java.io.File;

/**
 * Records voice messages (microphone to an AAC file in RECORD_DIR, at most a minute) and plays
 * one recording at a time.
 */
public class UIKitAudioArmMachine {
    /**
     * 60 000 ms, passed to setMaxDuration; the info listener below stops the recording when it is
     * reached.
     */
    private static final int MAX_RECORD_MS = 60 * 1000;
    private static final UIKitAudioArmMachine instance = new UIKitAudioArmMachine();

    public interface AudioRecordCallback {
        /** duration in milliseconds; 0 when nothing usable was recorded. */
        void recordComplete(long duration);
    }

    public interface AudioPlayCallback {
        void playComplete();
    }

    private MediaRecorder recorder;
    private AudioRecordCallback recordCallback;
    private String recordAudioPath;
    private long recordStart;
    private MediaPlayer player;
    private AudioPlayCallback playCallback;

    public static UIKitAudioArmMachine getInstance() {
        return instance;
    }

    /** Starts recording; on failure the callback hears at once with duration 0. */
    public void startRecord(AudioRecordCallback callback) {
        // Any playback is stopped, firing its callback, and any earlier recording is discarded
        // silently, so only the new callback can be told.
        stopPlayRecord();
        cancelRecord();
        recordCallback = callback;
        try {
            new File(UIKitConstants.RECORD_DIR).mkdirs();
            // Named by the current time in milliseconds; getRecordAudioPath returns this path,
            // including after the callback has fired.
            recordAudioPath = UIKitConstants.RECORD_DIR + System.currentTimeMillis() + ".m4a";
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordAudioPath);
            recorder.setMaxDuration(MAX_RECORD_MS);
            // When the limit is hit, stopRecord runs, so the callback gets a length of about 60
            // 000.
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecord();
                }
            });
            recorder.prepare();
            recorder.start();
            // Taken after start() and from elapsedRealtime, so wall-clock changes don't skew the
            // length.
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            MyUtils.showLog("录音失败:" + e);
            release();
            finishRecord(0);
        }
    }

    /** Ends the recording and tells its callback how long it was. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Measured before stop(); for example, a start at 5000 and a stop at 7300 give 2300.
        long length = SystemClock.elapsedRealtime() - recordStart;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio was taken
            length = 0;
        }
        release();
        finishRecord(length);
    }

    /** Ends the recording without telling its callback, and deletes it. */
    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        // With the callback dropped, this recording can never be reported.
        recordCallback = null;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        release();
        // Deleted only after release, once the recorder no longer writes to the file.
        new File(recordAudioPath).delete();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecord(long length) {
        // The callback is cleared before it is called, so one that starts a new recording doesn't
        // get a second report for the old one.
        AudioRecordCallback cb = recordCallback;
        recordCallback = null;
        if (cb != null) {
            cb.recordComplete(length);
        }
    }

    public String getRecordAudioPath() {
        return recordAudioPath;
    }

    /** Plays the file at path; the callback hears when it ends, is stopped or can't be played. */
    public void playRecord(String path, AudioPlayCallback callback) {
        // The previous callback fires here, before the new one is stored on the next line.
        stopPlayRecord();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            // Completion goes through stopPlayRecord, which releases the player and notifies the
            // caller.
            player.setOnCompletionListener(mp -> stopPlayRecord());
            player.prepare();
            player.start();
        } catch (Exception e) {
            MyUtils.showLog("播放失败:" + e);
            stopPlayRecord();
        }
    }

    public void stopPlayRecord() {
        if (player != null) {
            try {
                // stop() throws IllegalStateException when the player never got started, for
                // example after a failed prepare; release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        // The callback runs even if there was no player, as long as one was stored.
        AudioPlayCallback cb = playCallback;
        playCallback = null;
        if (cb != null) {
            cb.playComplete();
        }
    }

    public boolean isPlayingRecord() {
        // Any non-null player counts as playing, including one that is still being prepared.
        return player != null;
    }
}
