package com.renrerio.tiyo.im.business.chat.model;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.TIMMessage;

import java.util.UUID;

/**
 * One chat row: the IM message with what the chat list shows of it. The row type is the message
 * type, plus 1 for own messages; every tip (revoked messages too) is type 100.
 */
public class MessageInfo implements MultiItemEntity {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 10;
    public static final int MSG_TYPE_AUDIO = 20;
    public static final int MSG_TYPE_VIDEO = 30;
    public static final int MSG_TYPE_FILE = 40;
    public static final int MSG_TYPE_ZAN = 50;
    public static final int MSG_TYPE_CUSTOM_FACE = 70;
    public static final int MSG_TYPE_TIPS = 100;
    /** 101 to 107: group tips, in TIMGroupTipsType order. */
    public static final int MSG_TYPE_GROUP_TIPS = 101;
    public static final int MSG_TYPE_REVOKE = 113;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_UN_DOWNLOAD = 5;
    public static final int MSG_STATUS_DOWNLOADED = 6;
    public static final int MSG_STATUS_REVOKE = 113;

    private String msgId = UUID.randomUUID().toString();
    private TIMMessage timMessage;
    private int msgType;
    private int status;
    private boolean self;
    private boolean read;
    private boolean group;
    private String peer;
    private String fromUser;
    private long msgTime;
    private String dataPath;
    private Uri dataUri;
    private int imgWidth;
    private int imgHeight;
    private Object extra;
    private String customTxt;

    @Override
    public int getItemType() {
        return msgType >= MSG_TYPE_TIPS ? MSG_TYPE_TIPS : msgType + (self ? 1 : 0);
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** Milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** Local file of the picture, voice, video snapshot or file; null until it is here. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /** A picture's local file, a video's local file (where a received one is downloaded to). */
    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /** The preview text of the message (text, "[图片]", ...) or a tip's text. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** A like's notice text "zan,name", name being the other side of the chat. */
    public String getCustomTxt() {
        return customTxt;
    }

    public void setCustomTxt(String customTxt) {
        this.customTxt = customTxt;
    }
}
