package com.renrerio.tiyo.im.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.UserChatDTO;

import java.util.List;

/**
 * Blacklist rows show an avatar, a nickname and a delete button that reports the row's chatUserId
 * and userId.
 */
public class BlackAdapter extends BaseQuickAdapter<UserChatDTO, BaseViewHolder> {

    @BindView(R.id.session_icon)
    ImageView sessionIcon;
    @BindView(R.id.session_title)
    TextView sessionTitle;
    @BindView(R.id.delete)
    TextView delete;

    private Context ctx;

    private BlackAdapterClickListener listener;

    public BlackAdapter(List<UserChatDTO> beanList, Context ctx) {
        super(R.layout.item_black, beanList);
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChatDTO item) {
        // The annotated fields are rebound on every convert, so they always point at the row
        // currently being bound.
        ButterKnife.bind(this, helper.itemView);
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.im_default_user_icon).
                error(R.mipmap.im_default_user_icon);
        // The image path is appended to the app's base URL; the default icon shows while loading
        // and on error.
        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() +item.getHeadImage()).apply(requestOptions).into(sessionIcon);
        sessionTitle.setText(item.getNickName());

        MyUtils.throttleClick(delete, new MyClickObServable() {
            @Override public void onNext(Object o) {
                // setListener must be called before any tap, because listener is not null-checked
                // here.
                listener.onClick(item.getChatUserId(), item.getUserId());
            }
        });


    }

    public void setListener(BlackAdapterClickListener listener) {
        this.listener = listener;
    }

    public interface BlackAdapterClickListener {
        void onClick(String chatUserId, String userId);
    }
}
