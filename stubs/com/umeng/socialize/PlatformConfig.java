// Stand-in for Umeng share (com.umeng.socialize): the platforms' app ids, kept only.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> IDS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        IDS.put("WEIXIN", appId);
    }

    public static void setQQZone(String appId, String appKey) {
        IDS.put("QQ", appId);
    }

    public static String getAppId(String platform) {
        return IDS.get(platform);
    }
}
