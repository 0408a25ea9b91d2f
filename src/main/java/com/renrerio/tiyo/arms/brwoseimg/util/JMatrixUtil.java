package com.renrerio.tiyo.arms.brwoseimg.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Where an ImageView's picture is drawn on screen.
 */
public class JMatrixUtil {
    /**
     * The on-screen bounds of the drawn picture (the view's own bounds when it has no drawable).
     */
    public static Rect getDrawableBoundsInView(ImageView iv) {
        int[] at = new int[2];
        iv.getLocationOnScreen(at);
        Drawable d = iv.getDrawable();
        RectF r = d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                ? new RectF(0, 0, iv.getWidth() - iv.getPaddingLeft() - iv.getPaddingRight(), iv.getHeight() - iv.getPaddingTop() - iv.getPaddingBottom())
                : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            iv.getImageMatrix().mapRect(r);
        }
        r.offset(at[0] + iv.getPaddingLeft(), at[1] + iv.getPaddingTop());
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}
