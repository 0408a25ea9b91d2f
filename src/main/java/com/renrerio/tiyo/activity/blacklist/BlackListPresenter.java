/*
 * Loads and removes blacklist entries by pairing the Tencent IM blacklist with the app server.
 * Loading asks the IM SDK for the blacklisted identifiers, joins them, fetches user rows from the
 * server and fills the adapter. Deleting removes the entry from IM first, then from the server,
 * then drops the row. Server replies come back through onSuccess and onError, told apart by the
 * request code passed to NetWorkMan.
 */
package com.renrerio.tiyo.activity.blacklist;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UserChatDTO;
import com.renrerio.tiyo.im.my.BlackAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BlackListPresenter extends MvpBasePresenter<BlackListContract.Model, BlackListContract.View> implements BlackListContract.Presenter {
    /**
     * Request codes that tag each NetWorkMan call, so onSuccess can tell which reply it has
     * received.
     */
    private final int GETUSERCHAT = 1;
    private final int DELCHATUSERID = 2;
    /**
     * Set by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    BlackAdapter adapter;

    @Inject
    public BlackListPresenter(BlackListContract.Model model, BlackListContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView, mErrorHandler, mAppManager, mApplication);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent message) {
        switch (message.mNetWorkCode) {
            case GETUSERCHAT:
                // This unchecked cast assumes the GETUSERCHAT reply's data is a list of
                // UserChatDTO.
                adapter.setNewData((List<UserChatDTO>) ((BaseDTO) message.model).getData());
                mView.blackListLoaded(true);
                break;
            case DELCHATUSERID:
                // Removes only the first row whose userId matches the one this reply carries
                // back, then returns. If no row matches, the list is left as is.
                String userID = (String) ((BaseDTO) message.model).getData();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    UserChatDTO userChatDTO = adapter.getData().get(i);
                    if (userChatDTO.getUserId().equals(userID)) {
                        adapter.remove(i);
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void getUserChat(String chatUserIds) {
        // The result arrives later in onSuccess under GETUSERCHAT, or in onError.
        new NetWorkMan<BaseDTO<List<UserChatDTO>>>(mModel.getUserChat(chatUserIds), mView, this, GETUSERCHAT, true);
    }

    @Override
    public void onError(NetworkCodeErrorEvent message) {
        // Runs for either request code, so a failed server delete also reports a failed load and
        // ends any refresh that is running.
        mView.blackListLoaded(false);

    }

    @Override
    public void getBlackList() {
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                MyUtils.showLog("获取黑名单失败: code = " + code + ";desc=" + desc);
                // An IM failure ends the refresh as failed, and no server call is made.
                mView.blackListLoaded(false);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                // An empty blacklist empties the list and ends the refresh as successful without
                // a server call.
                if (timFriends.size() == 0) {
                    adapter.setNewData(null);
                    mView.blackListLoaded(true);
                    MyUtils.showLog("黑名单列表为空");
                } else {
                    // Joins the identifiers with commas. For u1, u2 and u3, data becomes
                    // "u1,u2,u3", which is the form sent as chatUserIds. The first identifier goes
                    // in bare and each later one gets a leading comma.
                    String data = "";
                    for (TIMFriend timFriend : timFriends) {
                        if (TextUtils.isEmpty(data)) {
                            data = timFriend.getIdentifier();
                        } else {
                            data += "," + timFriend.getIdentifier();
                        }
                    }
                    MyUtils.showLog("获取黑名单成功,黑名单ID:" + data);
                    getUserChat(data);
                }

            }
        });
    }

    @Override
    public void deleteBlackList(String chatUserID, String userID) {
        MyUtils.showLog("想要移除的ID为" + chatUserID);
        List<String> identifiers = new ArrayList<>();
        identifiers.add(chatUserID);
        // The server entry and the row are removed only after the IM SDK confirms the removal. If
        // IM fails, only a log is written and the row stays.
        TIMFriendshipManager.getInstance().deleteBlackList(identifiers, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                MyUtils.showLog("移除黑名单失败= " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> results) {
                MyUtils.showLog("移除黑名单成功");
                for (TIMFriendResult ts : results) {
                    MyUtils.showLog("ts=" + ts.toString());
                }
                // The server record and the adapter row are keyed by userID, not by chatUserID.
                deleteServerBlackList(userID);
            }
        });

    }

    /**
     * The reply's data is not used, so it carries this userID back to onSuccess, which finds the
     * row by it.
     */
    private void deleteServerBlackList(String userID) {
        //移除服务器黑名单
        new NetWorkMan<BaseDTO>(mModel.delBlack(userID).map(dto -> { dto.setData(userID); return dto; }), mView,
                this, DELCHATUSERID, true);
    }

}
