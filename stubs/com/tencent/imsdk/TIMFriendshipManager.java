// Stand-in for Tencent IM SDK (com.tencent.imsdk): the logged-in user's blacklist, kept in TIMCloud.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Blacklist calls for the logged-in user, read from and written to TIMCloud synchronously; every
 * result, or a not-logged-in error when no one is logged in, reaches the callback on the main
 * thread.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getBlackList(final TIMValueCallBack<List<TIMFriend>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            notLoggedIn(cb);
            return;
        }
        final List<TIMFriend> out = new ArrayList<>();
        for (String id : TIMCloud.blackList(me)) {
            out.add(new TIMFriend(id));
        }
        TIMCloud.post(() -> cb.onSuccess(out));
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            notLoggedIn(cb);
            return;
        }
        results(identifiers, TIMCloud.addBlack(me, identifiers), cb);
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            notLoggedIn(cb);
            return;
        }
        results(identifiers, TIMCloud.deleteBlack(me, identifiers), cb);
    }

    private static void results(List<String> ids, int[] codes, final TIMValueCallBack<List<TIMFriendResult>> cb) {
        final List<TIMFriendResult> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            out.add(new TIMFriendResult(ids.get(i), codes[i], codes[i] == 0 ? "OK" : TIMCloud.describe(codes[i])));
        }
        TIMCloud.post(() -> cb.onSuccess(out));
    }

    private static void notLoggedIn(final TIMValueCallBack<?> cb) {
        TIMCloud.post(() -> cb.onError(TIMCloud.ERR_NOT_LOGGED_IN, TIMCloud.describe(TIMCloud.ERR_NOT_LOGGED_IN)));
    }
}
