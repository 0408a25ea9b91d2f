package com.renrerio.tiyo.im.common.widget.gatherimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * @Description 接口方法
 */
public interface Synthesizer {
    /**
     * 子类实现绘制背景
     *
     * @param canvas 画布对象
     */
    void drawDrawable(Canvas canvas);

    /**
     * 子类异步加载图片
     */
    boolean asyncLoadImageList();

    /**
     * 子类实现合成图
     */
    Bitmap synthesizeImageList();
}
