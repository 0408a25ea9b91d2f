/*
 * Holds a chat peer's card as the server returns it. MessageFragment stores these by chatUserId
 * and, until the server answers, builds a placeholder with userId "0", the IM identifier as
 * nickName and an empty headImage.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * A chat peer's public details, looked up by chat user id.
 */
public class UserChatDTO implements Serializable {

    private String userId;
    /**
     * The IM identifier; MessageFragment uses it as the key into its card map.
     */
    private String chatUserId;
    private String nickName;
    /**
     * An empty string in a placeholder card.
     */
    private String headImage;
    private String gender;
    private int userState;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
