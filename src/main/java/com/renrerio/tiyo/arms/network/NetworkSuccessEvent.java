/*
 * Pairs a request code with an untyped result object, so callers must cast model to its real type.
 */
package com.renrerio.tiyo.arms.network;

/**
 * 请求结果
 * 提供请求码和返回实体类
 */
public class NetworkSuccessEvent {
    public int mNetWorkCode = 0;
    public Object model;



    public NetworkSuccessEvent(int netWorkCode,Object model){
        mNetWorkCode = netWorkCode;
        this.model = model;

    }
}
