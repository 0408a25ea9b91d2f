// Stand-in for the Tencent IM cloud: a static in-process store shared by the whole process (users,
// C2C conversations, each user's copy of every message, read marks, blacklists, push tokens, stored
// files). The SDK stand-in classes call it; tests can use it to play other users (sendText/send as
// someone else, revokeAs) and to look at what a user has (messages, unread, blackList, pushToken).
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.conversation.ProgressInfo;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class TIMCloud {
    /** Error codes this stand-in reports. */
    public static final int ERR_INVALID_MSG = 6004;
    public static final int ERR_FILE = 6006;
    public static final int ERR_NOT_INIT = 6013;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_USER = 6017;
    public static final int ERR_REVOKE_TIME_LIMIT = 6223;
    public static final int ERR_BLOCKED_BY_PEER = 20007;
    public static final int ERR_NOT_IN_BLACKLIST = 31704;
    /** A sent message can be revoked by its sender for this many seconds. */
    public static final long REVOKE_LIMIT_SECONDS = 120;

    private static final AtomicLong SEQ = new AtomicLong();
    private static final Map<String, User> USERS = new HashMap<>();
    private static final Comparator<TIMMessage> ORDER = (a, b) -> a.time != b.time
            ? Long.compare(a.time, b.time) : Long.compare(a.seq, b.seq);

    private static class User {
        final Map<String, List<TIMMessage>> convs = new LinkedHashMap<>();
        final Set<String> black = new LinkedHashSet<>();
        TIMOfflinePushToken pushToken;
    }

    private TIMCloud() {
    }

    static String newMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static long nextSeq() {
        return SEQ.incrementAndGet();
    }

    /** Runs r on the main thread, where the real SDK calls back. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static String describe(int code) {
        switch (code) {
            case ERR_INVALID_MSG: return "invalid message";
            case ERR_FILE: return "file not found or not readable";
            case ERR_NOT_INIT: return "sdk not initialized";
            case ERR_NOT_LOGGED_IN: return "not logged in";
            case ERR_INVALID_USER: return "invalid identifier";
            case ERR_REVOKE_TIME_LIMIT: return "revoke time limit exceeded";
            case ERR_BLOCKED_BY_PEER: return "blocked by the receiver";
            case ERR_NOT_IN_BLACKLIST: return "not in blacklist";
            default: return "error " + code;
        }
    }

    private static User user(String id) {
        User u = USERS.get(id);
        if (u == null) {
            u = new User();
            USERS.put(id, u);
        }
        return u;
    }

    private static List<TIMMessage> conv(String owner, String peer, boolean create) {
        User u = user(owner);
        List<TIMMessage> l = u.convs.get(peer);
        if (l == null && create) {
            l = new ArrayList<>();
            u.convs.put(peer, l);
        }
        return l != null ? l : new ArrayList<>();
    }

    private static void insert(List<TIMMessage> list, TIMMessage m) {
        if (!list.contains(m)) {
            list.add(m);
        }
        Collections.sort(list, ORDER);
    }

    // ---- files ----

    /** Copies a sender's file into the cloud's storage under uuid. */
    static File storeFile(String path, String uuid) throws IOException {
        File dir = new File(TIMManager.getInstance().getContext().getFilesDir(), "timcloud");
        dir.mkdirs();
        File to = new File(dir, uuid);
        copy(new File(path), to);
        return to;
    }

    private static void copy(File from, File to) throws IOException {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    /** Copies a stored file to path on a background thread; progress and result come on the main thread. */
    static void download(final String stored, final String path, final TIMValueCallBack<ProgressInfo> progress, final TIMCallBack cb) {
        new Thread(() -> {
            try {
                if (stored == null) {
                    throw new IOException("nothing stored");
                }
                File from = new File(stored);
                copy(from, new File(path));
                final long size = from.length();
                post(() -> {
                    if (progress != null) {
                        progress.onSuccess(new ProgressInfo(size, size));
                    }
                    if (cb != null) {
                        cb.onSuccess();
                    }
                });
            } catch (IOException e) {
                post(() -> {
                    if (cb != null) {
                        cb.onError(ERR_FILE, describe(ERR_FILE) + ": " + e.getMessage());
                    }
                });
            }
        }).start();
    }

    // ---- messages ----

    /**
     * Sends msg from one user to another: stores the sender's copy (also on failure, as SendFail)
     * and the receiver's unread copy, and hands the receiver's copy to the message listeners when
     * the receiver is the user logged in here. Returns 0 or an error code. Tests may call it with
     * any from (the peer side); the message's conversation and flags are set here.
     */
    public static int send(String from, String to, TIMMessage msg) {
        TIMMessage copy = null;
        synchronized (TIMCloud.class) {
            if (from == null) {
                return ERR_NOT_LOGGED_IN;
            }
            if (msg == null || msg.elems.isEmpty() || to == null || to.isEmpty()) {
                return ERR_INVALID_MSG;
            }
            msg.owner = from;
            msg.sender = from;
            msg.self = true;
            msg.read = true;
            msg.conversation = new TIMConversation(TIMConversationType.C2C, to);
            msg.time = System.currentTimeMillis() / 1000;
            msg.seq = nextSeq();
            insert(conv(from, to, true), msg);
            try {
                for (TIMElem e : msg.elems) {
                    e.upload();
                }
            } catch (IOException e) {
                msg.status = TIMMessageStatus.SendFail;
                return ERR_FILE;
            }
            if (user(to).black.contains(from)) {
                msg.status = TIMMessageStatus.SendFail;
                return ERR_BLOCKED_BY_PEER;
            }
            msg.status = TIMMessageStatus.SendSucc;
            if (!from.equals(to)) {
                copy = new TIMMessage();
                for (TIMElem e : msg.elems) {
                    copy.elems.add(e.forReceiver());
                }
                copy.msgId = msg.msgId;
                copy.seq = msg.seq;
                copy.time = msg.time;
                copy.sender = from;
                copy.owner = to;
                copy.self = false;
                copy.read = false;
                copy.status = TIMMessageStatus.SendSucc;
                copy.conversation = new TIMConversation(TIMConversationType.C2C, from);
                insert(conv(to, from, true), copy);
            }
        }
        if (copy != null && to.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.getInstance().dispatch(Collections.singletonList(copy));
        }
        return 0;
    }

    /** Test helper: from sends a text to to (delivered live when to is logged in). Returns from's copy. */
    public static TIMMessage sendText(String from, String to, String text) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        m.addElement(e);
        send(from, to, m);
        return m;
    }

    /** Newest count messages of owner's conversation with peer that are older than last (null: the newest), newest first. */
    public static synchronized List<TIMMessage> page(String owner, String peer, int count, TIMMessage last) {
        List<TIMMessage> older = new ArrayList<>();
        for (TIMMessage m : conv(owner, peer, false)) {
            if (last == null || ORDER.compare(m, last) < 0) {
                older.add(m);
            }
        }
        List<TIMMessage> out = new ArrayList<>(older.subList(Math.max(0, older.size() - count), older.size()));
        Collections.reverse(out);
        return out;
    }

    /** All of owner's messages with peer, oldest first. */
    public static synchronized List<TIMMessage> messages(String owner, String peer) {
        return new ArrayList<>(conv(owner, peer, false));
    }

    public static synchronized TIMMessage lastMsg(String owner, String peer) {
        List<TIMMessage> l = conv(owner, peer, false);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public static synchronized long unread(String owner, String peer) {
        long n = 0;
        for (TIMMessage m : conv(owner, peer, false)) {
            if (!m.self && !m.read && m.status != TIMMessageStatus.HasRevoked) {
                n++;
            }
        }
        return n;
    }

    /** Marks owner's received messages from peer read, up to and including upTo (null: all). */
    public static synchronized void markRead(String owner, String peer, TIMMessage upTo) {
        for (TIMMessage m : conv(owner, peer, false)) {
            if (upTo == null || ORDER.compare(m, upTo) <= 0) {
                m.read = true;
            }
        }
    }

    /** Adds messages to owner's conversation with peer as history (read, sent), without delivering them. */
    public static synchronized int importMsgs(String owner, String peer, List<TIMMessage> msgs) {
        List<TIMMessage> l = conv(owner, peer, true);
        for (TIMMessage m : msgs) {
            m.owner = owner;
            if (m.sender == null) {
                m.sender = owner;
            }
            m.self = m.sender.equals(owner);
            m.read = true;
            if (m.status == TIMMessageStatus.Sending) {
                m.status = TIMMessageStatus.SendSucc;
            }
            m.conversation = new TIMConversation(TIMConversationType.C2C, peer);
            insert(l, m);
        }
        return 0;
    }

    public static synchronized void markImported(TIMMessage m) {
        m.status = TIMMessageStatus.SendSucc;
    }

    /** Deletes a message from its owner's copy of the conversation. */
    public static synchronized boolean remove(TIMMessage m) {
        if (m.owner == null || m.conversation == null) {
            return false;
        }
        return conv(m.owner, m.conversation.getPeer(), false).remove(m);
    }

    /**
     * The sender (owner) revokes their sent message msg: both copies become HasRevoked and the
     * receiver, when logged in here, gets a revoke notice. Returns 0 or an error code.
     */
    public static int revoke(String owner, TIMMessage msg) {
        synchronized (TIMCloud.class) {
            if (owner == null) {
                return ERR_NOT_LOGGED_IN;
            }
            if (msg == null || !msg.self || msg.status != TIMMessageStatus.SendSucc || msg.conversation == null) {
                return ERR_INVALID_MSG;
            }
            if (System.currentTimeMillis() / 1000 - msg.time > REVOKE_LIMIT_SECONDS) {
                return ERR_REVOKE_TIME_LIMIT;
            }
        }
        return revokeAs(owner, msg.conversation.getPeer(), msg.getMsgId()) ? 0 : ERR_INVALID_MSG;
    }

    /** Test helper (also used by revoke): from revokes the message msgId sent to to, with no time limit. */
    public static boolean revokeAs(String from, String to, String msgId) {
        boolean found = false;
        synchronized (TIMCloud.class) {
            for (TIMMessage m : conv(from, to, false)) {
                if (m.msgId.equals(msgId)) {
                    m.status = TIMMessageStatus.HasRevoked;
                    found = true;
                }
            }
            for (TIMMessage m : conv(to, from, false)) {
                if (m.msgId.equals(msgId)) {
                    m.status = TIMMessageStatus.HasRevoked;
                    found = true;
                }
            }
        }
        String login = TIMManager.getInstance().getLoginUser();
        if (found && to.equals(login) && !from.equals(login)) {
            TIMManager.getInstance().dispatchRevoked(new TIMMessageLocator(TIMConversationType.C2C, from, msgId, false));
        }
        return found;
    }

    // ---- conversations ----

    /** owner's conversation peers, the one with the newest message first. */
    public static synchronized List<String> conversations(final String owner) {
        List<String> peers = new ArrayList<>(user(owner).convs.keySet());
        Collections.sort(peers, (a, b) -> {
            TIMMessage x = lastMsg(owner, a);
            TIMMessage y = lastMsg(owner, b);
            return x == null ? (y == null ? 0 : 1) : y == null ? -1 : ORDER.compare(y, x);
        });
        return peers;
    }

    /** Drops owner's conversation with peer together with owner's copies of its messages. */
    public static synchronized boolean deleteConversation(String owner, String peer) {
        return user(owner).convs.remove(peer) != null;
    }

    // ---- blacklist and push token ----

    public static synchronized List<String> blackList(String owner) {
        return new ArrayList<>(user(owner).black);
    }

    /** Returns a result code per id: 0 added. */
    public static synchronized int[] addBlack(String owner, List<String> ids) {
        int[] codes = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            user(owner).black.add(ids.get(i));
        }
        return codes;
    }

    /** Returns a result code per id: 0 removed, ERR_NOT_IN_BLACKLIST when it wasn't there. */
    public static synchronized int[] deleteBlack(String owner, List<String> ids) {
        int[] codes = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            codes[i] = user(owner).black.remove(ids.get(i)) ? 0 : ERR_NOT_IN_BLACKLIST;
        }
        return codes;
    }

    public static synchronized void setPushToken(String user, TIMOfflinePushToken token) {
        user(user).pushToken = token;
    }

    public static synchronized TIMOfflinePushToken pushToken(String user) {
        return user(user).pushToken;
    }

    /** Test helper: forgets every user, message, blacklist and token, logs out and drops all listeners. */
    public static void reset() {
        synchronized (TIMCloud.class) {
            USERS.clear();
        }
        TIMManager.getInstance().resetState();
    }
}
