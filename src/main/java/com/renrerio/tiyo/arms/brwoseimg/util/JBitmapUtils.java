/*
 * Static helpers that compute an image's width-to-height ratio and the factor between its stored
 * size and the window side it is fitted to.
 */
package com.renrerio.tiyo.arms.brwoseimg.util;

import android.content.Context;

import com.renrerio.tiyo.arms.brwoseimg.beans.JPhotosInfos;

/**
 * @descibe ImageView辅助类
 */
public class JBitmapUtils {
    /**
     * 获得图片的宽高比
     */
    public static float getImgScale(float width, float height) {
        return width * 1.0f / height;
    }

    /**
     * 计算当前图片在图片原始尺寸的基础上的缩放比例，如果图片宽高比不小于屏幕那么以匹配屏幕宽为比例；
     * 否则以匹配屏幕高度为基准;
     */
    public static float getCurrentPicOriginalScale(Context context, JPhotosInfos jPhotosInfos) {
        int picWidth = jPhotosInfos.getWidth();
        int picHeight = jPhotosInfos.getHeight();
        float picScale = JBitmapUtils.getImgScale(picWidth, picHeight);
        float mPhoneWindowScale = JWindowUtil.getWindowScale(context);
        float mScale = 1;
        // A picture wider than the window fits by width: a 2000x1000 picture (ratio 2.0) in a
        // 1080-wide window gives 2000/1080 ≈ 1.85; otherwise height decides. A zero height makes
        // the ratio Infinity or NaN.
        if (picScale >= mPhoneWindowScale) {
            //如果图片的宽高比大于手机窗口 那么以宽作为基准适应手机屏幕铺满；
            mScale = picWidth * 1f / JWindowUtil.getWindowWidth(context);
        } else {  //如果图片的宽高比小于手机窗口 那么以高作为基准适应手机屏幕铺满；
            mScale = picHeight * 1f / JWindowUtil.getWindowHeight(context);
        }
        return mScale;
    }

}
