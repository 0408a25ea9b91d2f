// Stand-in for OPPO push (com.coloros.mcssdk): registration gives this install a register id
// (SharedPreferences "oppo_stub", key "regid") through the callback on the main thread.
package com.coloros.mcssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String registerId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** True on OPPO devices (manufacturer or brand). */
    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("oppo_stub", Context.MODE_PRIVATE);
        String id = sp.getString("regid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("regid", id).apply();
        }
        registerId = id;
        final String rid = id;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onRegister(0, rid);
            }
        });
    }

    /** The id of the last registration, or null. */
    public String getRegisterID() {
        return registerId;
    }
}
