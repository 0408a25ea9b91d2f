package com.renrerio.tiyo.arms.agent.common;

import com.huawei.hms.api.HuaweiApiClient;

/**
 * EmptyConnectCallback implements this by only logging the result code.
 */
public interface IClientConnectCallback {

    /**
     * 华为移动服务客户端和移动服务通信的回调接口
     *
     * @param rst 连接结果
     * @param client 连接的客户端
     */
    void onConnect(int rst, HuaweiApiClient client);
}
