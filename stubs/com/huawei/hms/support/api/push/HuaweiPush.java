// Stand-in for Huawei HMS push (com.huawei.hms.support.api.push): requesting a token; the token (a
// per-install id kept in SharedPreferences "hms_stub", key "token") then reaches the app's
// PushReceiver.onToken by broadcast, as on the platform.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.api.HuaweiApiClient;

import java.util.UUID;

public class HuaweiPush {
    /** Returns HuaweiApiClient.SUCCESS (token broadcast follows) or NOT_CONNECTED. */
    public static int getToken(HuaweiApiClient client) {
        if (client == null || !client.isConnected()) {
            return HuaweiApiClient.NOT_CONNECTED;
        }
        Context ctx = client.getContext();
        SharedPreferences sp = ctx.getSharedPreferences("hms_stub", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        HuaweiPushPlatform.deliverToken(ctx, token);
        return HuaweiApiClient.SUCCESS;
    }
}
