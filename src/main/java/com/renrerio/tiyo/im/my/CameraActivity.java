/*
 * Drives the shared CameraInterface through the activity's lifecycle. onResume opens the camera
 * and starts the preview if the surface already exists; otherwise surfaceCreated starts it.
 * onPause closes the camera and resets the record button. On success each button passes its file
 * to whichever static callbacks are set and finishes; on failure it shows a toast and the screen
 * stays open.
 */
package com.renrerio.tiyo.im.my;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.common.UIKitConstants;
import com.renrerio.tiyo.im.common.component.video.CameraInterface;
import com.renrerio.tiyo.im.common.component.video.listener.JCameraListener;

import java.io.File;

/**
 * Takes a photo or records a video with the back camera and hands the file to the callbacks the
 * caller set (mCallBack, myCameraCallBack), then closes. The int extra "camera_type" says what is
 * offered: 257 photo, 258 video, 259 both.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    /**
     * These static fields are set by the caller before the activity starts and are not cleared
     * when it finishes.
     */
    public static JCameraListener mCallBack;
    public static MyCameraCallBack myCameraCallBack;

    private SurfaceHolder holder;
    /**
     * Lets the preview start whichever comes first, onResume or surfaceCreated.
     */
    private boolean surfaceReady;
    private TextView record;
    private long recordStart;
    private boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);
        // When the extra is missing, both buttons are offered.
        int type = getIntent().getIntExtra("camera_type", BUTTON_STATE_BOTH);
        View capture = findViewById(R.id.camera_capture);
        record = findViewById(R.id.camera_record);
        // For example, 258 hides capture and 257 hides record; 259 or any other value shows both.
        capture.setVisibility(type == BUTTON_STATE_ONLY_RECORDER ? View.GONE : View.VISIBLE);
        record.setVisibility(type == BUTTON_STATE_ONLY_CAPTURE ? View.GONE : View.VISIBLE);
        findViewById(R.id.camera_close).setOnClickListener(v -> finish());
        // Tapping the preview asks for focus; the result is only logged.
        findViewById(R.id.camera_preview).setOnClickListener(v ->
                CameraInterface.getInstance().handleFocus(() -> MyUtils.showLog("对焦完成")));
        capture.setOnClickListener(v -> {
            // No photo is taken while a video is being recorded.
            if (recording) {
                return;
            }
            File to = new File(UIKitConstants.CAMERA_DIR, "IMG_" + System.currentTimeMillis() + ".jpg");
            // A null path means there was no camera, the shot failed or the file could not be
            // saved.
            CameraInterface.getInstance().takePicture(to, path -> {
                if (path == null) {
                    MyUtils.showToast(this, getString(R.string.camera_failed));
                    return;
                }
                if (mCallBack != null) {
                    // JCameraListener gets the decoded full-size bitmap and MyCameraCallBack gets
                    // the path; both fire if both are set.
                    mCallBack.captureSuccess(BitmapFactory.decodeFile(path));
                }
                if (myCameraCallBack != null) {
                    myCameraCallBack.captureSuccess(path);
                }
                finish();
            });
        });
        record.setOnClickListener(v -> {
            if (!recording) {
                String path = UIKitConstants.CAMERA_DIR + "VID_" + System.currentTimeMillis() + ".mp4";
                // The flag turns true only if the recorder actually started.
                recording = CameraInterface.getInstance().startRecord(holder, path);
                if (recording) {
                    recordStart = SystemClock.elapsedRealtime();
                    record.setText(R.string.camera_stop);
                } else {
                    MyUtils.showToast(this, getString(R.string.camera_failed));
                }
                return;
            }
            // The flag is cleared before stopping, so even a failed stop puts the button back into
            // record mode.
            recording = false;
            record.setText(R.string.camera_record);
            String path = CameraInterface.getInstance().stopRecord();
            if (path == null) {
                MyUtils.showToast(this, getString(R.string.camera_failed));
                return;
            }
            if (mCallBack != null) {
                // The duration is timed from the button tap, for example 25500 − 10000 = 15500 ms,
                // and the thumbnail is read from the saved file.
                mCallBack.recordSuccess(path, ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND),
                        SystemClock.elapsedRealtime() - recordStart);
            }
            if (myCameraCallBack != null) {
                myCameraCallBack.recordSuccess(path);
            }
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // open does nothing more when the camera is already open and then returns true.
        if (!CameraInterface.getInstance().open()) {
            MyUtils.showToast(this, getString(R.string.camera_unavailable));
        } else if (surfaceReady) {
            CameraInterface.getInstance().startPreview(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // close ends any recording without passing its file to the callbacks, so the button state
        // is reset to match.
        recording = false;
        record.setText(R.string.camera_record);
        CameraInterface.getInstance().close();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        CameraInterface.getInstance().startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview starts again only in the next surfaceCreated or onResume.
        surfaceReady = false;
    }
}
