// Stand-in for Tencent IM SDK (com.tencent.imsdk): a conversation of the logged-in user with a peer.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Sends as the logged-in user; the callback comes on the main thread. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final int code = TIMCloud.send(TIMManager.getInstance().getLoginUser(), peer, msg);
        TIMCloud.post(() -> {
            if (code == 0) {
                cb.onSuccess(msg);
            } else {
                cb.onError(code, TIMCloud.describe(code));
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TIMConversation && ((TIMConversation) o).type == type
                && ((TIMConversation) o).peer.equals(peer);
    }

    @Override
    public int hashCode() {
        return peer.hashCode();
    }

    @Override
    public String toString() {
        return "TIMConversation{" + type + ", " + peer + "}";
    }
}
