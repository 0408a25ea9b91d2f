/*
 * Plain bean with two string fields, wchat and QQ, each exposed through a getter and setter pair.
 */
package com.renrerio.tiyo.dto;

public class SearchThirdPartyStateDTO {

    private String wchat;
    private String QQ;

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWchat() {
        return wchat;
    }

    public void setWchat(String wchat) {
        this.wchat = wchat;
    }
}
