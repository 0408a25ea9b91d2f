/*
 * Wraps one SharedPreferences file, named after the app's package and opened in private mode, to
 * store strings, ints, booleans and string sets under the key constants below. Each setter writes
 * with commit, so the value is written before the method returns. Each getter supplies a fixed
 * default when a key is absent. The static instance holds no state of its own, so it behaves the
 * same as any object built through the public constructor.
 */
package com.renrerio.tiyo.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 本地存储
 */

public class SharedHelper {

    public static final String HEADURL = "headurl";
    public static final String USERID = "userid";
    public static final String TOKEN = "token";
    public static final String REFRESHTOKEN = "refreshToken";
    public static final String CHATTOKEN = "chattoken";
    public static final String CHATUSERID = "chatuserid";
    public static final String ISLOGIN = "islogin";
    public static final String TOP_LIST = "session_top_list";

    public static SharedHelper getInstance() {
        return instance;
    }

    private static SharedHelper instance = new SharedHelper();

    public SharedHelper() {
    }

    /**
     * @param context 上下文
     * @param key     键值
     * @param value   存储值
     */

    public void putString(Context context, String key, String value) {
        // commit blocks the calling thread until the write finishes, and its boolean result is not
        // passed back to the caller.
        getShared(context).edit().putString(key, value).commit();

    }

    public void putInt(Context context, String key, int value) {
        getShared(context).edit().putInt(key, value).commit();
    }

    public void putBoolean(Context context, String key, boolean value) {
        getShared(context).edit().putBoolean(key, value).commit();
    }

    public void putStringSet(Context context, String key, Set<String> value) {
        getShared(context).edit().putStringSet(key, value).commit();
    }

    public String getString(Context context, String key) {
        return getShared(context).getString(key, "");
    }

    public int getInt(Context context, String key) {
        // Returns -1 for an absent key, so a stored -1 cannot be told apart from no value.
        return getShared(context).getInt(key, -1);
    }

    public boolean getBoolean(Context context, String key) {
        return getShared(context).getBoolean(key, false);
    }

    public Set<String> getStringSet(Context context, String key) {
        return getShared(context).getStringSet(key, new HashSet<String>());
    }

    /**
     * Because the file name is the package name, every caller of this class reads and writes the
     * same single file.
     */
    public SharedPreferences getShared(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

}
