package com.renrerio.tiyo.arms.listener;

/**
 * Adapter中点击事件
 */
public interface AdapterClickListener {
    /**
     * 点击事件
     * @param content
     */
    void onClick(String content);
}
