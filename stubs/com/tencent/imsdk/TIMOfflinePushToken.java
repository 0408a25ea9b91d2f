// Stand-in for Tencent IM SDK (com.tencent.imsdk): a vendor push token with its business id.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public long getBussid() {
        return bussid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TIMOfflinePushToken{bussid=" + bussid + ", token=" + token + "}";
    }
}
