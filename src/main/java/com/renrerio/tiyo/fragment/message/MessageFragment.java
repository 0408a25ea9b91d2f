package com.renrerio.tiyo.fragment.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.adapter.UnReadListAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseFragment;
import com.renrerio.tiyo.arms.event.SessionEvent;
import com.renrerio.tiyo.arms.event.XGPushEvent;
import com.renrerio.tiyo.arms.ui.SessionPopup;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.GetUnreadListDTO;
import com.renrerio.tiyo.dto.GetUnreadNumDTO;
import com.renrerio.tiyo.dto.UserChatDTO;
import com.renrerio.tiyo.im.business.chat.model.MessageInfoUtil;
import com.renrerio.tiyo.im.business.session.model.SessionInfo;
import com.renrerio.tiyo.im.my.SessionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages tab: the IM conversations (pinned first, then newest first) with their peers' cards from
 * the server, unread badges, pin / delete from a long press, and the comment / like / follow
 * notifications. The tab badge shows unread messages plus unread notifications.
 */
public class MessageFragment extends MvpBaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.notice)
    LinearLayout notice;
    @BindView(R.id.notice_desc)
    TextView noticeDesc;
    @BindView(R.id.notice_num)
    TextView noticeNum;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    SessionAdapter adapter;
    @Inject
    UnReadListAdapter unReadListAdapter;

    /**
     * Peers' cards by IM identifier, kept so a refresh shows names at once.
     */
    private final Map<String, UserChatDTO> users = new HashMap<>();
    private int unreadMessages;
    private int unreadNotices;
    private float touchX, touchY;
    /**
     * The user id of the notification row whose like was tapped; the like replies carry no id.
     */
    private String clkID;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder().appComponent(appComponent).messageModule(new MessageModule(this)).build().inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean haverefresh() {
        return true;
    }

    @Override
    public void initMyView() {
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        // Set before the rows exist: the adapter wires the long press when it makes a row.
        adapter.setOnItemLongClickListener((a, view, position) -> {
            showPopup(adapter.getItem(position));
            return true;
        });
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
        adapter.setListener((x, y) -> {
            touchX = x;
            touchY = y;
        });
        rvNotice.setLayoutManager(new LinearLayoutManager(getmContext()));
        rvNotice.setAdapter(unReadListAdapter);
        unReadListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) rvNotice.getParent());
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        MyUtils.throttleClick(head, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ((MainActivity) getActivity()).startLeft();
            }
        });
        // The notifications open and close under their row; opening fetches the unread ones.
        MyUtils.throttleClick(notice, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (rvNotice.getVisibility() == View.VISIBLE) {
                    rvNotice.setVisibility(View.GONE);
                } else {
                    rvNotice.setVisibility(View.VISIBLE);
                    mPresenter.getUnreadList();
                }
            }
        });
        // Relation "1" and "3" mean the user already likes them, so the tap takes the like back.
        unReadListAdapter.setListener((chatUserId, userId, relation) -> {
            clkID = userId;
            if ("1".equals(relation) || "3".equals(relation)) {
                mPresenter.delLikes(userId);
            } else {
                mPresenter.addLikes(chatUserId, userId);
            }
        });
    }

    @Override
    public void initMyData() {
        // The first load comes with onResume, which also reloads after a chat is closed.
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Rebuilds the conversation rows from the IM conversations, then asks the server for the
     * peers' cards and the notification counts.
     */
    public void refresh() {
        if (adapter == null || rv == null) {
            return;
        }
        Set<String> tops = SharedHelper.getInstance().getStringSet(APP.getCtx(), SharedHelper.TOP_LIST);
        List<SessionInfo> pinned = new ArrayList<>();
        List<SessionInfo> others = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        unreadMessages = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            TIMConversationExt ext = new TIMConversationExt(conversation);
            TIMMessage last = ext.getLastMsg();
            SessionInfo info = new SessionInfo();
            info.setPeer(conversation.getPeer());
            info.setLastMessage(last == null ? null : MessageInfoUtil.TIMMessage2MessageInfo(last, false));
            info.setUnRead((int) ext.getUnreadMessageNum());
            info.setTop(tops.contains(conversation.getPeer()));
            info.setUserInfo(userOf(conversation.getPeer()));
            unreadMessages += info.getUnRead();
            (info.isTop() ? pinned : others).add(info);
            ids.append(ids.length() == 0 ? "" : ",").append(conversation.getPeer());
        }
        pinned.addAll(others);
        adapter.setNewData(pinned);
        updateTotal();
        if (ids.length() > 0) {
            mPresenter.getUserChat(ids.toString());
        } else {
            refreshComplete();
        }
        mPresenter.getUnreadNum();
    }

    /**
     * The peer's card, or until the server has one, a card with the IM identifier as its name and
     * user id "0" (shown like a system conversation).
     */
    private UserChatDTO userOf(String peer) {
        UserChatDTO u = users.get(peer);
        if (u == null) {
            u = new UserChatDTO();
            u.setUserId("0");
            u.setChatUserId(peer);
            u.setNickName(peer);
            u.setHeadImage("");
        }
        return u;
    }

    @Override
    public void getUserChatSucc(List<UserChatDTO> list) {
        refreshComplete();
        if (list == null) {
            return;
        }
        for (UserChatDTO u : list) {
            users.put(u.getChatUserId(), u);
        }
        for (SessionInfo info : adapter.getData()) {
            info.setUserInfo(userOf(info.getPeer()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getUnreadNumSucc(GetUnreadNumDTO dto) {
        if (dto == null || noticeDesc == null) {
            return;
        }
        int comments = dto.getPostCommentNum() + dto.getPostCommentReplyNum();
        unreadNotices = comments + dto.getPostLikeNum() + dto.getUserFollowNum();
        noticeDesc.setText("评论 " + comments + " · 赞 " + dto.getPostLikeNum() + " · 关注 " + dto.getUserFollowNum());
        noticeNum.setText(unreadNotices + "");
        noticeNum.setVisibility(unreadNotices > 0 ? View.VISIBLE : View.GONE);
        updateTotal();
    }

    /**
     * The newly read notifications go on top of those already shown; the server has marked them
     * read, so the counts are asked again.
     */
    @Override
    public void getUnreadListSucc(List<GetUnreadListDTO> list) {
        if (list != null && !list.isEmpty()) {
            unReadListAdapter.addData(0, list);
        }
        mPresenter.getUnreadNum();
    }

    private void updateTotal() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateUnreadTotal(unreadMessages + unreadNotices);
        }
    }

    private void showPopup(SessionInfo info) {
        if (info == null) {
            return;
        }
        new SessionPopup(getmContext(), info) {
            @Override
            public void topClk() {
                Set<String> tops = new HashSet<>(SharedHelper.getInstance().getStringSet(APP.getCtx(), SharedHelper.TOP_LIST));
                if (!tops.remove(info.getPeer())) {
                    tops.add(info.getPeer());
                }
                SharedHelper.getInstance().putStringSet(APP.getCtx(), SharedHelper.TOP_LIST, tops);
                refresh();
            }

            @Override
            public void deleteClk() {
                TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, info.getPeer());
                Set<String> tops = new HashSet<>(SharedHelper.getInstance().getStringSet(APP.getCtx(), SharedHelper.TOP_LIST));
                if (tops.remove(info.getPeer())) {
                    SharedHelper.getInstance().putStringSet(APP.getCtx(), SharedHelper.TOP_LIST, tops);
                }
                refresh();
            }
        }.showPopupWindow((int) touchX, (int) touchY);
    }

    /**
     * New IM messages, handed on by MainActivity.
     */
    public void onNewMessages(List<TIMMessage> msgs) {
        refresh();
    }

    /**
     * A message was revoked in a chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionEvent(SessionEvent event) {
        refresh();
    }

    /**
     * A push (a new comment, like or follow) refreshes the notification counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXGPushEvent(XGPushEvent event) {
        if (mPresenter != null) {
            mPresenter.getUnreadNum();
        }
    }

    @Override
    public void addLikesSucc() {
        setRelation(true);
    }

    @Override
    public void delLikesSucc() {
        setRelation(false);
    }

    /**
     * Relation codes: "0" none, "1" I like them, "2" they like me, "3" both.
     */
    private void setRelation(boolean like) {
        for (int i = 0; i < unReadListAdapter.getData().size(); i++) {
            GetUnreadListDTO dto = unReadListAdapter.getData().get(i);
            if (TextUtils.equals(dto.getUserId(), clkID)) {
                boolean likesMe = "2".equals(dto.getRelation()) || "3".equals(dto.getRelation());
                dto.setRelation(like ? (likesMe ? "3" : "1") : (likesMe ? "2" : "0"));
                unReadListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * headImg is a path under the image base.
     */
    public void setHead(String headImg) {
        if (head == null) {
            return;
        }
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.im_default_user_icon).placeholder(R.mipmap.im_default_user_icon);
        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + headImg).apply(options).into(head);
    }
}
