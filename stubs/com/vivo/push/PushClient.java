// Stand-in for vivo push (com.vivo.push): turnOnPush succeeds (state 0) once initialize() has run,
// gives this install a registration id (SharedPreferences "vivo_stub", key "regid") and, as the
// platform does, reports it to the app's OpenClientPushMessageReceiver.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    /** State reported by turnOnPush before initialize(). */
    public static final int STATE_NOT_INITIALIZED = 1002;

    private static PushClient instance;
    private Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(final IPushActionListener listener) {
        final int state = initialized ? 0 : STATE_NOT_INITIALIZED;
        if (state == 0) {
            SharedPreferences sp = prefs();
            if (sp.getString("regid", null) == null) {
                sp.edit().putString("regid", UUID.randomUUID().toString().replace("-", "")).apply();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onStateChanged(state);
            }
            if (state == 0) {
                VivoPushPlatform.deliverRegId(context, getRegId());
            }
        });
    }

    /** The registration id, or null before push was first turned on. */
    public String getRegId() {
        return prefs().getString("regid", null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_stub", Context.MODE_PRIVATE);
    }
}
