// Stand-in for NineGridView (com.lzy.ninegrid): lays out up to nine pictures in a grid (three
// columns, two for four pictures, one large picture of a set width/height ratio), loads them through
// the global ImageLoader and hands taps to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static final int MAX_SIZE = 9;
    private static ImageLoader mImageLoader;

    private float singleImageRatio = 1f;
    private final int singleImageSize;
    private final int gridSpacing;
    private int columns;
    private int rows;
    private int cellWidth;
    private int cellHeight;
    private NineGridViewAdapter adapter;
    private final List<ImageView> imageViews = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = context.getResources().getDisplayMetrics().density;
        singleImageSize = Math.round(250 * d);
        gridSpacing = Math.round(3 * d);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /** Width divided by height of a lone picture. */
    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> infos = adapter.getImageInfo();
        // Pictures past nine are dropped with no "+N" count on the last cell, and an empty list
        // leaves the view visible with zero content height, unlike NineGridView, which hides it.
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_SIZE);
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView iv = i < imageViews.size() ? imageViews.get(i) : null;
            if (iv == null) {
                iv = adapter.generateImageView(getContext());
                final int index = i;
                iv.setOnClickListener(v -> onImageClick(index));
                imageViews.add(iv);
            }
            addView(iv);
            if (mImageLoader != null) mImageLoader.onDisplayImage(getContext(), iv, infos.get(i).getThumbnailUrl());
        }
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        rows = count == 0 ? 0 : (count + columns - 1) / columns;
        requestLayout();
    }

    private void onImageClick(int index) {
        List<ImageInfo> infos = adapter.getImageInfo();
        int[] at = new int[2];
        for (int i = 0; i < getChildCount() && i < infos.size(); i++) {
            View v = getChildAt(i);
            v.getLocationOnScreen(at);
            ImageInfo info = infos.get(i);
            info.imageViewWidth = v.getWidth();
            info.imageViewHeight = v.getHeight();
            info.imageViewX = at[0];
            info.imageViewY = at[1];
        }
        adapter.onImageItemClick(getContext(), this, index, infos);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int room = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0 && room > 0) {
            if (count == 1) {
                cellWidth = Math.min(singleImageSize, room);
                cellHeight = Math.round(cellWidth / (singleImageRatio > 0 ? singleImageRatio : 1f));
                if (cellHeight > singleImageSize) {
                    cellWidth = Math.round(cellWidth * (float) singleImageSize / cellHeight);
                    cellHeight = singleImageSize;
                }
            } else {
                cellWidth = cellHeight = (room - gridSpacing * 2) / 3;
            }
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
            height = cellHeight * rows + gridSpacing * (rows - 1);
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cellWidth + gridSpacing);
            int top = getPaddingTop() + (i / columns) * (cellHeight + gridSpacing);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
