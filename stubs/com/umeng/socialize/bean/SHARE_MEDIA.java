// Stand-in for Umeng share (com.umeng.socialize.bean): the platforms this app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
