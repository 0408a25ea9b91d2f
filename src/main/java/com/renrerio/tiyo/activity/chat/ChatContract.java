/*
 * Interfaces binding the chat screen's view, model and presenter. The view scrolls and reports
 * history-loading state, and the model adds nothing beyond the base model. The presenter receives
 * the conversation once, then handles sending, deleting, revoking, history paging and incoming
 * messages.
 */
package com.renrerio.tiyo.activity.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;

import java.util.List;

public interface ChatContract {
  interface View extends BaseContract.View{
    void rvScrollToEnd();
    void disableLoadMore();
    void loadMoreSucc(boolean isSucc);
  }

  interface Model extends BaseContract.Model {
  }

  interface Presenter
  {
    boolean updateMessageInfo(MessageInfo messageInfo);
    void deleteMessage(MessageInfo messageInfo, int position);
    /**
     * ChatActivity passes true for a resend from the long-press popup and false for fresh sends.
     */
    void sendMessage(MessageInfo messageInfo,boolean needResend);
    void revokeMessage(MessageInfo messageInfo);
    /**
     * msg is the oldest shown message to page back from, or null for the first load.
     */
    void loadChatMessages(MessageInfo msg);
    void onNewMessage(List<TIMMessage> timMessages);

    void setConversation(TIMConversation mCurrentConversation, TIMConversationExt mCurrentConversationExt);
  }
}
