package com.renrerio.tiyo.arms.listener;

/**
 * Adapter中点击事件
 */
public interface MyDynamicClickListener {
    /**
     * 点赞事件
     * @param postId
     * @param isLike
     */
    void onZan(String postId,int isLike);

    /**
     * 删除
     * @param postId
     */
    void onDel(String postId);
}
