// Stand-in for NineGridView (com.lzy.ninegrid): the pictures of one grid, the view made for each
// and what a tap on one does (nothing unless overridden).
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public class NineGridViewAdapter {
    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfoList(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }
}
