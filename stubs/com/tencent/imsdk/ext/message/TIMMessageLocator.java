// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.message): names a revoked message.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

public class TIMMessageLocator {
    private final TIMConversationType conversationType;
    private final String conversationId;
    private final String msgId;
    private final boolean self;

    public TIMMessageLocator(TIMConversationType conversationType, String conversationId, String msgId, boolean self) {
        this.conversationType = conversationType;
        this.conversationId = conversationId;
        this.msgId = msgId;
        this.self = self;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    /** The peer of the conversation the message is in. */
    public String getConversationId() {
        return conversationId;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isSelf() {
        return self;
    }
}
