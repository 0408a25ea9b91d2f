/*
 * Draws a drawable through two matrices. base fits the picture centered in the view and is
 * recomputed on layout and on each new drawable. zoom holds the user's pinch and pan and is
 * post-concatenated onto base in apply. Touch events feed a ScaleGestureDetector, which calls
 * onScale, and a GestureDetector, which turns a confirmed tap into the tap listener and a scroll
 * into onDrag.
 */
package com.renrerio.tiyo.arms.brwoseimg.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.renrerio.tiyo.arms.brwoseimg.third.widget.zoonview.OnGestureListener;

/**
 * A picture fitted to the view that can be pinched to 1-4 times its size and dragged while zoomed;
 * a tap is handed to the tap listener.
 */
public class JZoomImageView extends ImageView implements OnGestureListener {
    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private OnClickListener tapListener;

    public JZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                JZoomImageView.this.onScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onClick(JZoomImageView.this);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the picture with the finger.
                onDrag(-dx, -dy);
                return true;
            }
        });
    }

    public void setOnTapListener(OnClickListener l) {
        tapListener = l;
    }

    /**
     * Reads the x scale of zoom alone, so 1 means the fitted size whatever base does.
     */
    public float getScale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // While zoomed the pager must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        // Always consumes the event so the detectors see the whole gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts unzoomed.
        zoom.reset();
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Without a drawable of real size or a laid-out view there is nothing to fit; layout or
        // setImageDrawable retries later.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Panning is ignored at the fitted size; the 1.01 margin absorbs float error around 1.
        if (getScale() <= 1.01f) return;
        zoom.postTranslate(dx, dy);
        apply();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Clamps the product to 1..4, then scales by the ratio needed to reach it. Example: at
        // scale 3 with factor 2, target is 4 and f is 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * scaleFactor));
        float f = target / getScale();
        zoom.postScale(f, f, focusX, focusY);
        // Back at 1, the zoom is cleared, which drops any pan so the picture returns to its fitted
        // place.
        if (target == 1f) zoom.reset();
        apply();
    }
}
