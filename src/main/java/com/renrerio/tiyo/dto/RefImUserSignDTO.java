/*
 * Wraps the chatToken string the server returns as a new IM user sig; nothing here checks or
 * caches it.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * A fresh chat (IM) user sig.
 */
public class RefImUserSignDTO implements Serializable {

    private String chatToken;

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }
}
