// Stand-in for Tencent IM SDK (com.tencent.imsdk): the SDK entry point over the in-process cloud
// (TIMCloud). login checks the UserSig with backend.UserSig; callbacks come on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private volatile Context context;
    private volatile String loginUser;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TIMMessageRevokedListener> revokedListeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context ctx, TIMSdkConfig config) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return true;
    }

    Context getContext() {
        return context;
    }

    /** Fails with 6013 before init, else with backend.UserSig's code (70001 expired, 70003 invalid). */
    public void login(String identifier, String userSig, final TIMCallBack cb) {
        final int code;
        if (context == null) {
            code = TIMCloud.ERR_NOT_INIT;
        } else if (TextUtils.isEmpty(identifier)) {
            code = TIMCloud.ERR_INVALID_USER;
        } else {
            code = backend.UserSig.check(identifier, userSig);
        }
        if (code == 0) {
            loginUser = identifier;
        }
        TIMCloud.post(() -> {
            if (code == 0) {
                cb.onSuccess();
            } else {
                cb.onError(code, TIMCloud.describe(code));
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        loginUser = null;
        if (cb != null) {
            TIMCloud.post(cb::onSuccess);
        }
    }

    /** The logged-in identifier, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Told when a peer revokes a message they sent to the logged-in user. */
    public void addMessageRevokedListener(TIMMessageRevokedListener listener) {
        if (!revokedListeners.contains(listener)) {
            revokedListeners.add(listener);
        }
    }

    public void removeMessageRevokedListener(TIMMessageRevokedListener listener) {
        revokedListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations, the one with the newest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        if (loginUser != null) {
            for (String peer : TIMCloud.conversations(loginUser)) {
                out.add(new TIMConversation(TIMConversationType.C2C, peer));
            }
        }
        return out;
    }

    /** Removes the conversation and the logged-in user's copies of its messages. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return loginUser != null && TIMCloud.deleteConversation(loginUser, peer);
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return deleteConversation(type, peer);
    }

    /** Keeps the vendor push token for the logged-in user (readable with TIMCloud.pushToken). */
    public void setOfflinePushToken(TIMOfflinePushToken token, final TIMCallBack cb) {
        final String user = loginUser;
        if (user != null) {
            TIMCloud.setPushToken(user, token);
        }
        if (cb != null) {
            TIMCloud.post(() -> {
                if (user != null) {
                    cb.onSuccess();
                } else {
                    cb.onError(TIMCloud.ERR_NOT_LOGGED_IN, TIMCloud.describe(TIMCloud.ERR_NOT_LOGGED_IN));
                }
            });
        }
    }

    /** Hands new messages to the listeners on the main thread, in order, until one returns true. */
    void dispatch(final List<TIMMessage> msgs) {
        TIMCloud.post(() -> {
            for (TIMMessageListener l : listeners) {
                if (l.onNewMessages(new ArrayList<>(msgs))) {
                    break;
                }
            }
        });
    }

    void dispatchRevoked(final TIMMessageLocator locator) {
        TIMCloud.post(() -> {
            for (TIMMessageRevokedListener l : revokedListeners) {
                l.onMessageRevoked(locator);
            }
        });
    }

    void resetState() {
        loginUser = null;
        listeners.clear();
        revokedListeners.clear();
    }
}
