/*
 * Carries one notification row of the messages tab. getItemType, from the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, lets a multi-type adapter choose the
 * row layout by itemType. MessageFragment matches rows by userId and rewrites relation in place
 * after a like is added or taken back. chatUserId and userId are what it passes to addLikes.
 */
package com.renrerio.tiyo.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A notification of the messages tab: itemType 1 comment, 2 like, 3 follow.
 */
public class GetUnreadListDTO implements MultiItemEntity, Serializable {

    /**
     * Read by the adapter to choose the layout; this class never changes it after the setter.
     */
    private int itemType;
    private String headImage;
    private String nickName;
    private String gender;
    private String userId;
    /**
     * A string code: "0" none, "1" the user likes them, "2" they like the user, "3" both.
     * MessageFragment rewrites it with setRelation.
     */
    private String relation;
    private String postId;
    private String comment;
    private String nowProvince;
    private String nowCity;
    /**
     * Age and gender come as strings and are shown as sent.
     */
    private String age;
    private String chatUserId;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNowProvince() {
        return nowProvince;
    }

    public void setNowProvince(String nowProvince) {
        this.nowProvince = nowProvince;
    }

    public String getNowCity() {
        return nowCity;
    }

    public void setNowCity(String nowCity) {
        this.nowCity = nowCity;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }
}
