package com.renrerio.tiyo.arms.listener;

/**
 * Adapter中点击事件
 */
public interface MyDynamicClickListener {
    /**
     * 点赞事件
     * @param userID
     * @param pos
     */
    void onZan(String userID,int pos);

    /**
     * 删除
     * @param userID
     */
    void onDel(String userID);
}
