package com.renrerio.tiyo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.arms.brwoseimg.JBrowseImgActivity;
import com.renrerio.tiyo.arms.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one post. Urls are paths under the image base; a tap opens them in the image
 * browser, growing out of the tapped cell.
 */
public class MyNineAdapter extends NineGridViewAdapter {

    static {
        // The grid draws every cell through this one loader.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                MyUtils.getZhanWeiTu(context, url, imageView, 1);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
    }

    public MyNineAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ArrayList<String> urls = new ArrayList<>();
        List<Rect> rects = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            urls.add(info.getBigImageUrl().startsWith("http") ? info.getBigImageUrl() : APP.getImgBaseUrl() + info.getBigImageUrl());
            rects.add(new Rect(info.imageViewX, info.imageViewY, info.imageViewX + info.imageViewWidth, info.imageViewY + info.imageViewHeight));
        }
        JBrowseImgActivity.start(context, urls, index, rects);
    }
}
