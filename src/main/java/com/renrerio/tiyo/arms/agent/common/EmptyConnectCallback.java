/*
 * Connection callback that ignores the client and only logs the prefix followed by the numeric
 * result, so prefix "conn:" with result 0 logs "conn:0".
 */
package com.renrerio.tiyo.arms.agent.common;

import com.huawei.hms.api.HuaweiApiClient;

public class EmptyConnectCallback implements IClientConnectCallback {

    private String msgPre;

    public EmptyConnectCallback(String msgPre) {
        this.msgPre = msgPre;
    }

    @Override
    public void onConnect(int rst, HuaweiApiClient client) {
        HMSAgentLog.d(msgPre + rst);
    }
}
