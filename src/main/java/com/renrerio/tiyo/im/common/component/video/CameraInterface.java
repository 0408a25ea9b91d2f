/*
 * One shared instance owns the Camera and, while a video is being recorded, a MediaRecorder
 * attached to it. Every operation checks for a null camera, so open must succeed first.
 * startRecord unlocks the camera for the recorder, and releaseRecorder always locks it again so
 * preview and photos work afterwards. close stops any recording and then releases the camera, so
 * open must be called again before the next use.
 */
package com.renrerio.tiyo.im.common.component.video;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.renrerio.tiyo.arms.utils.MyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The back camera for the app's camera screen: preview, focus, a photo to a JPEG file and a
 * video (with sound) to an MP4 file.
 */
public class CameraInterface {
    private static final CameraInterface instance = new CameraInterface();

    public interface FocusCallback {
        void focusSuccess();
    }

    public interface TakePictureCallback {
        /** The saved photo, or null when it could not be taken. */
        void captureResult(String path);
    }

    private Camera camera;
    private MediaRecorder recorder;
    private String videoPath;

    public static CameraInterface getInstance() {
        return instance;
    }

    /** Opens the camera (portrait); false when there is none or it is busy. */
    public boolean open() {
        if (camera == null) {
            try {
                camera = Camera.open();
                // A 90° turn makes the preview upright in portrait.
                camera.setDisplayOrientation(90);
            } catch (RuntimeException e) {
                MyUtils.showLog("打开相机失败:" + e);
                camera = null;
            }
        }
        return camera != null;
    }

    public void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            MyUtils.showLog("相机预览失败:" + e);
        }
    }

    public void handleFocus(final FocusCallback callback) {
        if (camera == null) {
            return;
        }
        try {
            // The success flag is ignored: the callback fires whether or not focus locked.
            camera.autoFocus((success, c) -> callback.focusSuccess());
        } catch (RuntimeException e) {
            MyUtils.showLog("对焦失败:" + e);
        }
    }

    public void takePicture(final File to, final TakePictureCallback callback) {
        if (camera == null) {
            // With no camera, the callback runs at once with null.
            callback.captureResult(null);
            return;
        }
        try {
            // Only the JPEG callback is given; the shutter and raw callbacks are null.
            camera.takePicture(null, null, (data, c) -> {
                String path = null;
                if (data != null) {
                    // The target folder is created first.
                    to.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(to)) {
                        out.write(data);
                        // The path is set only after the write succeeds, so a failed save reports
                        // null.
                        path = to.getPath();
                    } catch (IOException e) {
                        MyUtils.showLog("保存照片失败:" + e);
                    }
                }
                callback.captureResult(path);
            });
        } catch (RuntimeException e) {
            MyUtils.showLog("拍照失败:" + e);
            callback.captureResult(null);
        }
    }

    /** Starts recording to path; false when it could not start. */
    public boolean startRecord(SurfaceHolder holder, String path) {
        // False also when a recording is already running.
        if (camera == null || recorder != null) {
            return false;
        }
        try {
            new File(path).getParentFile().mkdirs();
            // MediaRecorder can only use the camera after it is unlocked, and setCamera must come
            // before the sources.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // setProfile sets the output format, encoders, size and bitrates in one step; the
            // fallback sets only the format and encoders.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
                recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            }
            // Matches the 90° preview turn so the file plays upright.
            recorder.setOrientationHint(90);
            recorder.setOutputFile(path);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
            recorder.start();
            videoPath = path;
            return true;
        } catch (IOException | RuntimeException e) {
            MyUtils.showLog("录像失败:" + e);
            // Also locks the camera again, so a failed start leaves it usable for preview.
            releaseRecorder();
            return false;
        }
    }

    /** Ends the recording: its file, or null when nothing usable was recorded. */
    public String stopRecord() {
        if (recorder == null) {
            return null;
        }
        String path = videoPath;
        try {
            // stop() throws a RuntimeException when no valid data was recorded; the partial file
            // is deleted and null is returned.
            recorder.stop();
        } catch (RuntimeException e) {
            new File(path).delete();
            path = null;
        }
        releaseRecorder();
        return path;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        // Locking gives the camera back to this process after the recorder has used it; errors are
        // ignored.
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public void close() {
        // The recorder is released and the camera relocked before the camera itself is released.
        stopRecord();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
