/*
 * Bundles a request code, a separate numeric code and a message into public fields that one
 * constructor sets.
 */
package com.renrerio.tiyo.arms.network;

/**
 * 返回错误码
 */
public class NetworkCodeErrorEvent {
    public int mNetWorkCode;
    public String msg;

    public int code;


    public NetworkCodeErrorEvent(int netWorkCode,int code,String msg){
        mNetWorkCode = netWorkCode;
        this.msg = msg;
        this.code = code;
    }
}
