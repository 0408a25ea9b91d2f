/*
 * Converts between IM SDK messages and chat rows in both directions. The build methods wrap one
 * new element in a fresh TIMMessage through own(), which marks the row as own, read and stamped
 * with the local time. TIMMessage2MessageInfo reads only the first element of a message, fills the
 * common fields, then picks the row type, preview text and local file by element kind. It returns
 * null for kinds the chat does not show. Received media are looked up under the UIKitConstants
 * download folders by server uuid, or by file name for files. These paths must match where the
 * chat adapter downloads to.
 */
package com.renrerio.tiyo.im.business.chat.model;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.nanchen.compresshelper.CompressHelper;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.TUIKit;
import com.renrerio.tiyo.im.common.UIKitConstants;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the messages the chat sends and turns IM messages into chat rows.
 */
public class MessageInfoUtil {
    /** The data of the custom element that makes a like message. */
    private static final String ZAN = "zan";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Picked by the TIMGroupTipsType ordinal, so the order of these texts must follow that enum,
     * the same way MSG_TYPE_GROUP_TIPS plus the ordinal gives the type.
     */
    private static final String[] GROUP_TIPS = {"加入了群组", "退出了群组", "被移出了群组", "成为了管理员",
            "被取消了管理员", "修改了群资料", "修改了群成员资料"};

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem ele = new TIMTextElem();
        ele.setText(text);
        return own(ele, MessageInfo.MSG_TYPE_TEXT, text);
    }

    /**
     * A picture from a file uri. compressed says the file is already compressed (otherwise it is
     * compressed here first); appPhoto marks a picture from the app's own camera, which is sent
     * the same way.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed, boolean appPhoto) {
        // Only uri.getPath() is read, so the uri must name a local file.
        File file = new File(uri.getPath());
        if (!compressed) {
            // The compressed copy replaces file, so the element, data path, uri and size below all
            // describe the compressed file, not the picked one.
            file = CompressHelper.getDefault(TUIKit.getAppContext()).compressToFile(file);
        }
        TIMImageElem ele = new TIMImageElem();
        ele.setPath(file.getPath());
        MessageInfo info = own(ele, MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataPath(file.getPath());
        info.setDataUri(Uri.fromFile(file));
        // Width and height come from decoding only the file's bounds (see setSize).
        setSize(info, file.getPath());
        return info;
    }

    /** A voice message of the recording at path; duration in milliseconds. */
    public static MessageInfo buildAudioMessage(String path, long duration) {
        TIMSoundElem ele = new TIMSoundElem();
        ele.setPath(path);
        // The element takes whole seconds, rounded half up: 1499 ms gives 1, and 1500 ms gives 2.
        // Anything under 500 ms would round to 0, so the value is raised to at least 1.
        ele.setDuration(Math.max(1, Math.round(duration / 1000.0)));
        MessageInfo info = own(ele, MessageInfo.MSG_TYPE_AUDIO, "[语音]");
        info.setDataPath(path);
        return info;
    }

    /** A like for peer: the notice names the peer as the chat screen shows them. */
    public static MessageInfo buildZanMessage(String peer) {
        TIMCustomElem ele = new TIMCustomElem();
        // Receivers tell a like apart only by this exact UTF-8 data; see the Custom case of
        // TIMMessage2MessageInfo.
        ele.setData(ZAN.getBytes(UTF8));
        ele.setDesc("[赞]");
        MessageInfo info = own(ele, MessageInfo.MSG_TYPE_ZAN, "[赞]");
        // getPeerName gives its default name when no chat screen has stored one for peer.
        info.setCustomTxt(ZAN + "," + TUIKit.getPeerName(peer));
        return info;
    }

    /**
     * Shared setup for rows this device sends. Status is left at 0, which is none of the
     * MSG_STATUS values. The time is the local clock, not the server's. fromUser is whatever the
     * fresh TIMMessage reports as its sender.
     */
    private static MessageInfo own(TIMElem ele, int type, String extra) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(ele);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        // Replaces the random UUID that MessageInfo starts with, so the row's id equals the id of
        // its TIMMessage.
        info.setMsgId(msg.getMsgId());
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(msg.getSender());
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }

    /** The rows for messages, in their order, leaving out those not shown in a chat. */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> msgs, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        for (TIMMessage msg : msgs) {
            // Rows that come back null are dropped, so the result can be shorter than msgs but
            // keeps their order.
            MessageInfo info = TIMMessage2MessageInfo(msg, isGroup);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * The row for msg, or null for a message not shown in a chat (profile and relationship
     * notices, unknown custom data, empty messages). A received voice message is downloaded here;
     * a received picture, video or file only gets the path it is (or will be) downloaded to.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg, boolean isGroup) {
        if (msg == null || msg.getElementCount() == 0) {
            return null;
        }
        final MessageInfo info = new MessageInfo();
        // Only the first element decides the row; any further elements of the message are not
        // shown.
        TIMElem ele = msg.getElement(0);
        boolean self = msg.isSelf();
        String peer = msg.getConversation() != null ? msg.getConversation().getPeer() : null;
        info.setTIMMessage(msg);
        info.setMsgId(msg.getMsgId());
        info.setSelf(self);
        info.setRead(msg.isRead());
        info.setGroup(isGroup);
        info.setPeer(peer);
        info.setFromUser(msg.getSender());
        // timestamp() is in seconds and MessageInfo keeps milliseconds: 90 s becomes 90000 ms.
        info.setMsgTime(msg.timestamp() * 1000);
        // Every status other than Sending and SendFail counts as sent, received messages included.
        // A revoked message is set apart after the switch.
        info.setStatus(msg.status() == TIMMessageStatus.Sending ? MessageInfo.MSG_STATUS_SENDING
                : msg.status() == TIMMessageStatus.SendFail ? MessageInfo.MSG_STATUS_SEND_FAIL : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (ele.getType()) {
            case Text:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(((TIMTextElem) ele).getText());
                break;
            case Image:
                TIMImageElem image = (TIMImageElem) ele;
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                // An own picture still on disk is shown from its original file. Otherwise the
                // thumbnail's size is used, and its uuid names the file in the image download
                // folder. The path is set only if that file already exists.
                if (self && exists(image.getPath())) {
                    info.setDataPath(image.getPath());
                    info.setDataUri(Uri.fromFile(new File(image.getPath())));
                    setSize(info, image.getPath());
                } else {
                    // Only Thumb entries are read; if the list held more than one, the last one
                    // would win.
                    for (TIMImage img : image.getImageList()) {
                        if (img.getType() == TIMImageType.Thumb) {
                            info.setImgWidth((int) img.getWidth());
                            info.setImgHeight((int) img.getHeight());
                            String path = UIKitConstants.IMAGE_DOWNLOAD_DIR + img.getUuid();
                            if (exists(path)) {
                                info.setDataPath(path);
                                info.setDataUri(Uri.fromFile(new File(path)));
                            }
                        }
                    }
                }
                break;
            case Sound:
                final TIMSoundElem sound = (TIMSoundElem) ele;
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                if (self && exists(sound.getPath())) {
                    info.setDataPath(sound.getPath());
                } else {
                    // A received voice message is downloaded eagerly. Until the callback succeeds,
                    // dataPath stays null, and a failed download is only logged, so the row may
                    // have no file.
                    final String path = UIKitConstants.RECORD_DOWNLOAD_DIR + sound.getUuid();
                    if (exists(path)) {
                        info.setDataPath(path);
                    } else {
                        sound.getSoundToFile(path, null, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                MyUtils.showLog("下载语音失败:" + code + "=" + desc);
                            }

                            @Override
                            public void onSuccess() {
                                // This sets the path on a row that has already been returned,
                                // possibly after the chat has shown it.
                                info.setDataPath(path);
                            }
                        });
                    }
                }
                break;
            case Video:
                TIMVideoElem video = (TIMVideoElem) ele;
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                info.setImgWidth((int) video.getSnapshotInfo().getWidth());
                info.setImgHeight((int) video.getSnapshotInfo().getHeight());
                // By default the snapshot of a video is looked for by its uuid in the image
                // download folder. An own video that is still on disk uses the SDK's snapshot path
                // instead.
                String snapshot = UIKitConstants.IMAGE_DOWNLOAD_DIR + video.getSnapshotInfo().getUuid();
                if (self && exists(video.getVideoPath())) {
                    info.setDataUri(Uri.fromFile(new File(video.getVideoPath())));
                    snapshot = video.getSnapshotPath();
                } else {
                    // where ChatAdapter downloads a received video to, and plays it from
                    info.setDataUri(Uri.fromFile(new File(UIKitConstants.VIDEO_DOWNLOAD_DIR + video.getVideoInfo().getUuid())));
                }
                // For videos, dataPath holds the snapshot picture, not the video; the video is in
                // dataUri.
                if (exists(snapshot)) {
                    info.setDataPath(snapshot);
                }
                break;
            case File:
                TIMFileElem file = (TIMFileElem) ele;
                info.setMsgType(MessageInfo.MSG_TYPE_FILE);
                info.setExtra("[文件]");
                if (self && exists(file.getPath())) {
                    info.setDataPath(file.getPath());
                } else {
                    // the path ChatAdapter opens a downloaded file from: its last name segment
                    String name = new File(String.valueOf(file.getFileName())).getName();
                    // "." and ".." are replaced by nothing, which leaves the folder itself. That
                    // is not a file, so the status below is UN_DOWNLOAD.
                    String path = UIKitConstants.FILE_DOWNLOAD_DIR + (".".equals(name) || "..".equals(name) ? "" : name);
                    info.setDataPath(path);
                    // For received files the status shows the download state, which replaces the
                    // send status set above.
                    info.setStatus(exists(path) ? MessageInfo.MSG_STATUS_DOWNLOADED : MessageInfo.MSG_STATUS_UN_DOWNLOAD);
                }
                break;
            case Face:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
                info.setExtra("[表情]");
                break;
            case Custom:
                // Any custom element whose data is not exactly the like marker gives no row.
                if (!ZAN.equals(new String(((TIMCustomElem) ele).getData(), UTF8))) {
                    return null;
                }
                info.setMsgType(MessageInfo.MSG_TYPE_ZAN);
                info.setExtra("[赞]");
                // both sides name the other one: the peer of this conversation
                info.setCustomTxt(ZAN + "," + TUIKit.getPeerName(peer));
                break;
            case GroupTips:
                TIMGroupTipsElem tips = (TIMGroupTipsElem) ele;
                // Example: ordinal 2 gives type 103 and the third text, which is put after the
                // listed users joined by commas, or after the operator when the list is empty.
                info.setMsgType(MessageInfo.MSG_TYPE_GROUP_TIPS + tips.getTipsType().ordinal());
                String who = tips.getUserList().isEmpty() ? tips.getOpUser() : TextUtils.join(",", tips.getUserList());
                info.setExtra(who + GROUP_TIPS[tips.getTipsType().ordinal()]);
                break;
            default:
                return null;
        }
        // Checked after the switch, so a revoked message of any kind keeps its preview text but
        // takes type 113, and getItemType shows that as a tip row.
        if (msg.status() == TIMMessageStatus.HasRevoked) {
            info.setMsgType(MessageInfo.MSG_TYPE_REVOKE);
            info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
        }
        return info;
    }

    private static boolean exists(String path) {
        // An empty path, a missing path or a folder all count as absent.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    private static void setSize(MessageInfo info, String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is built. If the file cannot be decoded,
        // BitmapFactory leaves the sizes at -1.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        info.setImgWidth(o.outWidth);
        info.setImgHeight(o.outHeight);
    }
}
