package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * A comment on a post. commentUserId holds the postCommentId of the comment it replies to, or ""
 * for a top-level one; huifuNickName is filled on the client with that comment's author.
 */
public class CommentsDTO implements Serializable {

    private String postCommentId;
    private String commentUserId;
    private String nickName;
    private String comment;
    private String huifuNickName;

    public String getPostCommentId() {
        return postCommentId;
    }

    public void setPostCommentId(String postCommentId) {
        this.postCommentId = postCommentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHuifuNickName() {
        return huifuNickName;
    }

    public void setHuifuNickName(String huifuNickName) {
        this.huifuNickName = huifuNickName;
    }
}
