/*
 * Drives a one-to-one chat screen. It pages history from the current conversation into the
 * injected ChatAdapter, sends messages on a background thread, takes incoming messages, and
 * deletes or revokes entries. setConversation must run before any other call, because every path
 * reads mCurrentConversation or mCurrentConversationExt. All list changes go through the adapter's
 * data, with items matched by message id.
 */
package com.renrerio.tiyo.activity.chat;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.event.SessionEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;
import com.renrerio.tiyo.im.business.chat.model.MessageInfoUtil;
import com.renrerio.tiyo.im.my.ChatAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class ChatPresenter extends MvpBasePresenter<ChatContract.Model, ChatContract.View> implements ChatContract.Presenter {
    /**
     * Both are set only by setConversation; sendMessage returns early while this one is null, but
     * the loading, revoke and read-report paths use the ext object without a null check.
     */
    private TIMConversation mCurrentConversation;
    private TIMConversationExt mCurrentConversationExt;
    /**
     * Minimum page size for history loads, and the threshold below which load-more is turned off.
     */
    private static final int MSG_PAGE_COUNT = 20;
    /**
     * Error code that revokeMessage's failure callback treats as a time-limit case and shows a
     * separate toast for.
     */
    private static final int REVOKE_TIME_OUT = 6223;
    /**
     * Guards against overlapping history requests. It is set true before the request and cleared
     * in both callbacks, so a page that never calls back blocks any later load.
     */
    private boolean mIsLoading;

    @Inject
    ChatAdapter adapter;

    @Inject
    public ChatPresenter(ChatContract.Model model, ChatContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
    }


    /**
     * A null lastMessage means the first load: the list is cleared and the newest page is fetched.
     * Otherwise the page ends before lastMessage and is placed above the rows already shown.
     */
    @Override
    public synchronized void loadChatMessages(final MessageInfo lastMessage) {


        MyUtils.showLog("-----------loadChatMessages--------START----------------");
        if (mIsLoading) {
            return;
        }

        mIsLoading = true;
        TIMMessage lastTIMMsg = null;
        if (lastMessage == null) {
            adapter.setNewData(new ArrayList<>());
        } else {
            lastTIMMsg = lastMessage.getTIMMessage();
        }

        int unread = (int) mCurrentConversationExt.getUnreadMessageNum();
        MyUtils.showLog("unread="+unread);
        // Fetches at least a full page, and more when unread messages exceed it: unread 35 gives
        // pageCount 35, unread 5 gives 20, so every unread message arrives in the first load.
        int pageCount = unread > MSG_PAGE_COUNT ? unread : MSG_PAGE_COUNT;
        mCurrentConversationExt.getMessage(pageCount, lastTIMMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // The flag is cleared so a retry is possible, and the view is told the load-more
                // attempt failed.
                mIsLoading = false;
                mView.loadMoreSucc(false);
                MyUtils.showLog("loadChatMessages() getMessage failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                mView.loadMoreSucc(true);
                mIsLoading = false;

                //表示有未读消息
                if (unread > 0) {
                    // Passing null marks the conversation read as a whole, not up to a given
                    // message; the result is only logged.
                    mCurrentConversationExt.setReadMessage(null, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            MyUtils.showLog("上报已读消息失败" + ", code = " + code + ", desc = " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            MyUtils.showLog("上报已读消息成功");
                        }
                    });
                }


                MyUtils.showLog("加载了" + timMessages.size() + "条信息");
                // A short page means history is used up: 12 returned against 20 disables
                // load-more, while exactly 20 keeps it on even if nothing is left.
                if (timMessages.size() < MSG_PAGE_COUNT) {
                    mView.disableLoadMore();
                }
                // Copied first so reversing does not change the list the SDK handed over; after
                // the reverse the oldest message is first, so inserting at index 0 keeps time
                // order above the existing rows.
                ArrayList<TIMMessage> messages = new ArrayList<>(timMessages);

                Collections.reverse(messages);
                List<MessageInfo> msgInfos = MessageInfoUtil.TIMMessages2MessageInfos(messages, false);
                //reverse使用的是浅拷贝，调整历史消息的顺序
                //时间戳早的消息在头部
                adapter.addData(0, msgInfos);
                // Only the first load jumps to the bottom; older pages are inserted at the top
                // without moving the scroll position.
                if (lastMessage == null) {
                    mView.rvScrollToEnd();
                }
                //重新发送仍处于发送中状态（1）的消息
                for (int i = 0; i < msgInfos.size(); i++) {
                    // Messages still marked as sending are resent with retry=true, so sendMessage
                    // updates the row already in the list instead of adding a duplicate.
                    MessageInfo info = msgInfos.get(i);
                    if (info.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
                        sendMessage(info, true);
                    }
                }
            }
        });
        MyUtils.showLog("-----------loadChatMessages--------END----------------");

    }

    @Override
    public void setConversation(TIMConversation timConversation, TIMConversationExt mCurrentConversationExt) {
        // Replaces both handles together; the ext object should wrap the same conversation, since
        // loading and revoking use it while sending uses the plain one.
        mCurrentConversation = timConversation;
        this.mCurrentConversationExt = mCurrentConversationExt;
    }

    @Override
    public boolean updateMessageInfo(MessageInfo message) {
        // Linear scan by message id. The first match is swapped for the given object in place and
        // the whole list is redrawn. Returns false and changes nothing when no row has that id.
        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getMsgId().equals(message.getMsgId())) {
                adapter.getData().remove(i);
                adapter.getData().add(i, message);
                adapter.notifyDataSetChanged();

                return true;
            }
        }

        return false;
    }

    @Override
    public synchronized void sendMessage(final MessageInfo message, final boolean retry) {
        // Without a conversation nothing is marked, shown or sent.
        if (mCurrentConversation == null) {
            return;
        }

        message.setSelf(true);
        message.setRead(true);
        //初始化消息的接收方
        message.setPeer(mCurrentConversation.getPeer());
        // Only types below MSG_TYPE_TIPS are shown as sending; tip-type messages skip the list and
        // are only sent.
        if (message.getMsgType() < MessageInfo.MSG_TYPE_TIPS) {
            //消息类型小于100时，设置为发送中（1）并刷新列表
            message.setStatus(MessageInfo.MSG_STATUS_SENDING);
            // A new message is appended once; on retry it is already in the list, so only its row
            // is refreshed.
            if (!retry) {
                adapter.addData(message);
            }
            updateMessageInfo(message);
            mView.rvScrollToEnd();
        }

        //send message
        final Thread thread = new Thread() {
            @Override
            public void run() {
                // The start time is taken inside the thread, so the logged duration covers only
                // the SDK send.
                final long current = System.currentTimeMillis();
                final TIMMessage msg = message.getTIMMessage();
                mCurrentConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                    @Override
                    public void onError(int code, String desc) {//发送消息失败
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        MyUtils.showLog("消息发送失败:"+code+"="+desc);
                        //状态3：发送失败
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        // The callbacks change the message's status and then redraw its row
                        // through updateMessageInfo, which finds it by id.
                        updateMessageInfo(message);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {//发送消息成功
                        MyUtils.showLog("消息发送成功 用时:"+(System.currentTimeMillis()-current));
                        //状态2：发送成功
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        // The id returned by the SDK is written onto the message before the
                        // lookup, so updateMessageInfo matches rows against this new id.
                        message.setMsgId(timMessage.getMsgId());
                        updateMessageInfo(message);
                        mView.rvScrollToEnd();
                    }
                });
            }
        };
        
        thread.start();
    }

    /*
     * 处理消息
     */
    @Override
    public void onNewMessage(List<TIMMessage> msgs) {
        // Only C2C messages reach the screen. A profile or relationship tip in the first element
        // is skipped; the rest of the batch is still processed.
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            //只处理C2C会话类型的新消息
            TIMConversationType type = conversation.getType();
            if (type == TIMConversationType.C2C) {
                // Only the first element is checked, so a message whose later elements are tips is
                // still shown.
                TIMElem ele = msg.getElement(0);
                TIMElemType eleType = ele.getType();
                if (eleType == TIMElemType.ProfileTips) {
                    MyUtils.showLog("用户资料修改通知，不需要在聊天界面展示");
                    continue;
                } else if (eleType == TIMElemType.SNSTips) {
                    MyUtils.showLog("关系链变更通知，不需要在聊天界面展示");
                    continue;
                }

                onReceiveMessage(conversation, msg);
            }
        }
    }

    @Override
    public void deleteMessage(MessageInfo messageInfo, int position) {
        // The adapter row is removed only when the local removal reports success; on false the
        // list stays as it is.
        TIMMessageExt messageExt = new TIMMessageExt(messageInfo.getTIMMessage());
        boolean result = messageExt.remove();
        if (result) {
            adapter.remove(position);
        }
    }

    @Override
    public void revokeMessage(final MessageInfo messageInfo) {

        mCurrentConversationExt.revokeMessage(messageInfo.getTIMMessage(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // The time-limit code and every other code get different toasts; only the other
                // codes are logged with their description.
                if (code == REVOKE_TIME_OUT) {
                    MyUtils.showToast(mView.getmContext(),"消息发送已超过2分钟");
                }else {
                    MyUtils.showToast(mView.getmContext(),"撤销失败");
                    MyUtils.showLog("撤销失败:" + code + "=" + desc);
                }
            }

            @Override
            public void onSuccess() {
                // The row is found by the id of the revoked message and changed in place, and a
                // SessionEvent is posted so listeners refresh the conversation list.
                updateMessageRevoked(messageInfo.getMsgId());
                //撤销成功后，消息变更可能会影响消息列表的展示。通知会话列表更新。
                EventBus.getDefault().post(new SessionEvent());
            }
        });
    }

    /*
     * 更新消息撤回状态
     */
    private boolean updateMessageRevoked(String msgID) {
        // Like updateMessageInfo, but it changes the stored item's type and status instead of
        // replacing it, and redraws only that row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MessageInfo messageInfo = adapter.getData().get(i);
            if (messageInfo.getMsgId().equals(msgID)) {
                //113：已撤回
                messageInfo.setMsgType(MessageInfo.MSG_TYPE_REVOKE);
                messageInfo.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                adapter.notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    /*
     * 处理在线消息
     * 刷新当前界面并将消息设为已读
     */
    private void onReceiveMessage(TIMConversation conversation, TIMMessage msg) {

        //会话或会话对方为空时不处理
        if (conversation == null || conversation.getPeer() == null) {
            return;
        }
        executeMessage(conversation, msg);
    }

    /*
     * 处理新消息
     * 将消息显示在聊天界面
     */
    private void executeMessage(TIMConversation conversation, TIMMessage msg) {
        //界面中添加该消息
        final MessageInfo msgInfo = MessageInfoUtil.TIMMessage2MessageInfo(msg, false);
        // Messages the converter cannot turn into a MessageInfo return null and are dropped
        // without being shown.
        if (msgInfo == null) {
            return;
        }

        //仅处理属于当前会话的消息
        if (mCurrentConversation != null && mCurrentConversation.getPeer().equals(conversation.getPeer())) {
            // Messages from other peers are ignored here. Matching ones are appended at the
            // bottom, the list scrolls to them, and the whole conversation is reported read.
            adapter.addData(msgInfo);
            mView.rvScrollToEnd();
            //更新已读消息上报
            msgInfo.setRead(true);
            mCurrentConversationExt.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    MyUtils.showLog("上报消息已读失败 code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    MyUtils.showLog("上报消息已读成功");
                }
            });
        }
    }


}
