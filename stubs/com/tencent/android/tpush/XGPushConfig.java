// Stand-in for XG push (com.tencent.android.tpush): the device token, a per-install id kept in
// SharedPreferences "xg_stub" (key "token").
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    static final String PREFS = "xg_stub";

    /** The token registerPush gave this install, or null before the first registration. */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", null);
    }

    static String getOrCreateToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            sp.edit().putString("token", token).apply();
        }
        return token;
    }
}
