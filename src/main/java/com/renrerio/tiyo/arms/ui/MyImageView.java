/*
 * An image view measured with the same constraint on both sides.
 */
package com.renrerio.tiyo.arms.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Square picture cell of the image grids: its height always follows its width.
 */
public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height spec too. For example, a cell exactly 120px wide is
        // asked to be 120px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
