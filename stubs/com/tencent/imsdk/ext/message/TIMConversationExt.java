// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.message): history, unread count, read marks,
// revoke and import for one conversation of the logged-in user.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    public long getUnreadMessageNum() {
        return me() == null ? 0 : TIMCloud.unread(me(), conversation.getPeer());
    }

    /** The newest message, or null. */
    public TIMMessage getLastMsg() {
        return me() == null ? null : TIMCloud.lastMsg(me(), conversation.getPeer());
    }

    /** Up to count messages older than lastMsg (null: from the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final String me = me();
        final List<TIMMessage> page = me == null ? null : TIMCloud.page(me, conversation.getPeer(), count, lastMsg);
        TIMCloud.post(() -> {
            if (page == null) {
                cb.onError(TIMCloud.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                cb.onSuccess(page);
            }
        });
    }

    /** Marks received messages read up to lastMsg (null: all). */
    public void setReadMessage(TIMMessage lastMsg, final TIMCallBack cb) {
        final String me = me();
        if (me != null) {
            TIMCloud.markRead(me, conversation.getPeer(), lastMsg);
        }
        if (cb != null) {
            TIMCloud.post(() -> {
                if (me == null) {
                    cb.onError(TIMCloud.ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    cb.onSuccess();
                }
            });
        }
    }

    /** Revokes an own sent message within TIMCloud.REVOKE_LIMIT_SECONDS (else 6223); the peer gets a notice. */
    public void revokeMessage(TIMMessage msg, final TIMCallBack cb) {
        final int code = TIMCloud.revoke(me(), msg);
        TIMCloud.post(() -> {
            if (code == 0) {
                cb.onSuccess();
            } else {
                cb.onError(code, "revoke failed: " + code);
            }
        });
    }

    /** Stores the messages in this conversation as history. */
    public int importMsg(List<TIMMessage> msgs) {
        return me() == null ? TIMCloud.ERR_NOT_LOGGED_IN : TIMCloud.importMsgs(me(), conversation.getPeer(), msgs);
    }
}
