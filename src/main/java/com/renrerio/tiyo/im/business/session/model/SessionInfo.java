package com.renrerio.tiyo.im.business.session.model;

import com.renrerio.tiyo.dto.UserChatDTO;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;

/**
 * One row of the conversation list: the peer, its last message, unread count, pin state and the
 * peer's card from the server.
 */
public class SessionInfo {
    private String peer;
    private boolean top;
    private int unRead;
    private MessageInfo lastMessage;
    private UserChatDTO userInfo;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /**
     * May be null when the conversation has no message to show.
     */
    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public UserChatDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserChatDTO userInfo) {
        this.userInfo = userInfo;
    }
}
