/*
 * Mutable bean that carries the values a login yields: session and refresh tokens with their
 * expiry values, a chat token and chat user id, profile fields, and account values such as vip,
 * due time and balance. Each setter stores its argument as given and each getter returns it;
 * nothing is validated or derived. Every field except prohibitState is a String, so times and
 * amounts stay as text and any parsing is up to the caller.
 */
package com.renrerio.tiyo.dto;

public class LoginDTO {

    /**
     * Kept as text; this class neither parses nor checks the expiry format.
     */
    private String tokenInvalidTime;
    private String userId;
    /**
     * The only primitive field, so it reads 0 until set, while each String field reads null.
     */
    private int prohibitState;
    /**
     * Set separately from prohibitState; nothing here keeps the code and its message consistent.
     */
    private String prohibitStateMessage;

    private String token;
    private String chatToken;
    private String mobile;
    private String nickName;
    private String headImage;
    private String vip;
    private String dueTime;
    /**
     * Held as a String, so the amount passes through without any numeric conversion or rounding.
     */
    private String balance;
    private String refreshTokenInvalidTime;
    private String chatUserId;
    private String perfection;
    private String status;
    private String refreshToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getProhibitState() {
        return prohibitState;
    }

    public void setProhibitState(int prohibitState) {
        this.prohibitState = prohibitState;
    }

    public String getProhibitStateMessage() {
        return prohibitStateMessage;
    }

    public void setProhibitStateMessage(String prohibitStateMessage) {
        this.prohibitStateMessage = prohibitStateMessage;
    }

    public String getTokenInvalidTime() {
        return tokenInvalidTime;
    }

    public void setTokenInvalidTime(String tokenInvalidTime) {
        this.tokenInvalidTime = tokenInvalidTime;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRefreshTokenInvalidTime() {
        return refreshTokenInvalidTime;
    }

    public void setRefreshTokenInvalidTime(String refreshTokenInvalidTime) {
        this.refreshTokenInvalidTime = refreshTokenInvalidTime;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPerfection() {
        return perfection;
    }

    public void setPerfection(String perfection) {
        this.perfection = perfection;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
