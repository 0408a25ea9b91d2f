package com.renrerio.tiyo.im.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.arms.dialog.TipsDialog;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;
import com.renrerio.tiyo.im.business.session.model.SessionInfo;
import com.renrerio.tiyo.im.common.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * Session list rows; the annotated fields are rebound in convert, so they always refer to the row
 * currently being bound.
 */
public class SessionAdapter extends BaseQuickAdapter<SessionInfo, BaseViewHolder> {

    @BindView(R.id.session_icon)
    ImageView              sessionIcon;
    @BindView(R.id.session_title)
    TextView               sessionTitle;
    @BindView(R.id.session_last_msg)
    TextView               sessionLastMsg;
    @BindView(R.id.talk)
    ImageView              talk;
    @BindView(R.id.gender)
    ImageView              gender;
    @BindView(R.id.session_unRead)
    TextView               sessionUnRead;
    @BindView(R.id.session_time)
    TextView               sessionTime;
    @BindView(R.id.bg)
    LinearLayout           bg;
    @BindView(R.id.top)
    TextView               top;
    private Context                  ctx;
    private SessionOnTouchListener   listener;

    public SessionAdapter(List<SessionInfo> beanList, Context ctx) {
        super(R.layout.im_session_adapter, beanList);
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionInfo item) {
        ButterKnife.bind(this, helper.itemView);
        // User id "0" hides the gender icon; gender "1" shows the girl icon, "2" the boy icon, and
        // any other value the logo.
        gender.setVisibility(item.getUserInfo().getUserId().equals("0")?View.GONE:View.VISIBLE);
        gender.setImageResource(TextUtils.equals(item.getUserInfo().getGender(), "1")?R.mipmap.girl: TextUtils.equals(item.getUserInfo().getGender(), "2")?R.mipmap.boy:R.mipmap.logo);
        MessageInfo lastMsg = item.getLastMessage();
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.im_default_user_icon).
                error(R.mipmap.im_default_user_icon);
        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() +item.getUserInfo().getHeadImage()).apply(requestOptions).into(sessionIcon);
        if (item.isTop()){
            top.setVisibility(View.VISIBLE);
        }else{
            top.setVisibility(View.GONE);
        }

        sessionTitle.setText(item.getUserInfo().getNickName());
        // Both fields are cleared first because rows are reused; without this, a session with no
        // last message would keep the previous row's text.
        sessionLastMsg.setText("");
        sessionTime.setText("");
        if (lastMsg != null) {
            // 113: revoked message
            if (lastMsg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                if (lastMsg.isSelf()){
                    sessionLastMsg.setText("您撤回了一条消息");
                }else if(lastMsg.isGroup()){
                    sessionLastMsg.setText(lastMsg.getFromUser()+"撤回了一条消息");
                }else{
                    sessionLastMsg.setText("对方撤回了一条消息");
                }

            }else if (lastMsg.getExtra() != null) {
                // For any status other than revoked, the extra's toString is shown; a null extra
                // leaves the text empty.
                sessionLastMsg.setText(lastMsg.getExtra().toString());
            }
            // The message time is read by Date as milliseconds since the epoch.
            sessionTime.setText(DateTimeUtil.getTimeFormatText(new Date(lastMsg.getMsgTime())));
        }
        // The badge shows only for a positive unread count; zero or a negative count hides it.
        if (item.getUnRead() > 0) {
            sessionUnRead.setVisibility(View.VISIBLE);
            sessionUnRead.setText(item.getUnRead() + "");
        } else {
            sessionUnRead.setVisibility(View.GONE);
        }

        // Raw screen coordinates are reported on ACTION_DOWN only; returning false leaves the
        // touch unconsumed, so normal handling continues.
        bg.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (null != listener) {
                    listener.sessionOntouch(motionEvent.getRawX(), motionEvent.getRawY());
                }
            }
            return false;
        });

        MyUtils.throttleClick(helper.itemView, new MyClickObServable() {
            @Override public void onNext(Object o) {
                // User state 2 blocks opening the chat and shows a tip dialog instead.
                if (item.getUserInfo().getUserState() == 2){
                    TipsDialog dialog  = new TipsDialog(ctx, "提示", "用户被禁用,无法进行操作"){
                        @Override public void clkOk() {
                        }
                    };
                    dialog.show();
                    dialog.setIv(R.mipmap.dialog_tips_red);
                }else{
                    ChatActivity.startChat(ctx, item.getUserInfo().getUserId(), item.getPeer(),item.getUserInfo().getNickName(),item.getUserInfo().getHeadImage());
                }

            }
        });


    }

    public void setListener(SessionOnTouchListener listener) {
        this.listener = listener;
    }

    public interface SessionOnTouchListener {
        void sessionOntouch(float x, float y);
    }
}
