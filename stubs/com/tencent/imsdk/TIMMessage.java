// Stand-in for Tencent IM SDK (com.tencent.imsdk): a message. Each user keeps their own copy in the
// in-process cloud (TIMCloud); both copies share the msgId and the elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    String msgId = TIMCloud.newMsgId();
    long seq = TIMCloud.nextSeq();
    long time = System.currentTimeMillis() / 1000;
    String sender;
    String owner;
    boolean self = true;
    boolean read = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return time;
    }

    public String getMsgId() {
        return msgId;
    }

    /** Null until the message is sent or imported. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender != null ? sender : TIMManager.getInstance().getLoginUser();
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isRead() {
        return read;
    }

    public boolean setSender(String sender) {
        this.sender = sender;
        return true;
    }

    public boolean setTimestamp(long seconds) {
        this.time = seconds;
        return true;
    }

    @Override
    public String toString() {
        return "TIMMessage{id=" + msgId + ", sender=" + getSender() + ", peer="
                + (conversation == null ? null : conversation.getPeer()) + ", time=" + time
                + ", status=" + status + ", self=" + self + ", read=" + read + ", elems=" + elems.size() + "}";
    }
}
