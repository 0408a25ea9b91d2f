// Stand-in for Umeng share (com.umeng.socialize): sign-in with a third-party platform. Every
// platform counts as installed; getPlatformInfo answers with this device's account on it: "openid"
// (and "uid") from SharedPreferences "umeng_stub" key "<PLATFORM>_openid" (e.g. "WEIXIN_openid",
// "QQ_openid"), generated once if absent, and "name" from "<PLATFORM>_name".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final String PREFS = "umeng_stub";
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = platform.name() + "_openid";
        String openid = sp.getString(key, null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString(key, openid).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("name", sp.getString(platform.name() + "_name", platform.name() + "_" + openid.substring(0, 6)));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    /** Nothing comes back through activity results here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
