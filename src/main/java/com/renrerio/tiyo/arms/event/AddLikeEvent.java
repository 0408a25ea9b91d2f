/*
 * Carries a user ID and a like flag as one mutable value object; the constructor sets both fields
 * and each getter/setter pair reads or replaces one of them.
 */
package com.renrerio.tiyo.arms.event;

/**
 * 赞 取消赞
 */
public class AddLikeEvent {
    private String userID;
    private boolean isLike;

    public AddLikeEvent(String userID, boolean isLike) {
        this.userID = userID;
        this.isLike = isLike;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
