package com.renrerio.tiyo.arms.brwoseimg.beans;

/**
 * Size in pixels of one picture of the browser.
 */
public class JPhotosInfos {
    private int width;
    private int height;

    public JPhotosInfos(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
