/*
 * Holds fixed configuration values for the im package as public static final constants, so any
 * class can read them without creating an instance.
 */
package com.renrerio.tiyo.im;

public class ImConstants {
    /**
     * ID and key constants come in pairs, one pair for each of the two prefixes MZ and XM.
     */
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";

    public static final String AUTO_LOGIN = "auto_login";
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String USERINFO = "userInfo";

    /**
     * Each INTENT_ constant's value is the same as its own name.
     */
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INTENT_HEADURL = "INTENT_HEADURL";
    public static final String INTENT_USERID = "INTENT_USERID";
    public static final String INTENT_NAME = "INTENT_NAME";

     public static final String ROOM = "room";
    public static final String IS_GROUP = "IS_GROUP";


    public static final int SDKAPPID = 0;  // 腾讯云通信 sdkAppId
}
