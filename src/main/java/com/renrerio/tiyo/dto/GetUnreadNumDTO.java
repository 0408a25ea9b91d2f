/*
 * Serializable holder of four int counts for post comments, comment replies, post likes and user
 * follows. A field that was never set reads as 0, the int default, so a missing count looks the
 * same as a real zero.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;

public class GetUnreadNumDTO implements Serializable {

    private int postCommentNum;

    public int getPostCommentNum() {
        return postCommentNum;
    }

    public void setPostCommentNum(int postCommentNum) {
        this.postCommentNum = postCommentNum;
    }

    public int getPostCommentReplyNum() {
        return postCommentReplyNum;
    }

    public void setPostCommentReplyNum(int postCommentReplyNum) {
        this.postCommentReplyNum = postCommentReplyNum;
    }

    public int getPostLikeNum() {
        return postLikeNum;
    }

    public void setPostLikeNum(int postLikeNum) {
        this.postLikeNum = postLikeNum;
    }

    public int getUserFollowNum() {
        return userFollowNum;
    }

    public void setUserFollowNum(int userFollowNum) {
        this.userFollowNum = userFollowNum;
    }

    private int postCommentReplyNum;

    private int postLikeNum;

    private int userFollowNum;
}
