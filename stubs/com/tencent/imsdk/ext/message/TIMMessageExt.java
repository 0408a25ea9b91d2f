// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.message): extra operations on one message.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    /** Deletes the message from the owner's copy of its conversation; false when it isn't stored. */
    public boolean remove() {
        return TIMCloud.remove(msg);
    }

    public void convertToImportedMsg() {
        TIMCloud.markImported(msg);
    }

    public boolean setSender(String sender) {
        return msg.setSender(sender);
    }

    public boolean setTimestamp(long seconds) {
        return msg.setTimestamp(seconds);
    }

    public boolean isRead() {
        return msg.isRead();
    }
}
