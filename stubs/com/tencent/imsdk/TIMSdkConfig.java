// Stand-in for Tencent IM SDK (com.tencent.imsdk): SDK configuration (app id only).
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
