/*
 * Shows unread notification rows of three kinds, keyed by getItemType: 1 is a comment on the
 * user's post, 2 a like on a post and 3 a new follower. All three share one layout; convert
 * repoints the adapter's ButterKnife fields at each row, fills avatar, name, gender and relation
 * icon, then picks the second and third lines and the row's tap target by type. Comment and like
 * rows open "/home/DynamicInfo" with postId, and follower rows open "/home/userinfo". The message
 * icon starts ChatActivity, and the relation icon forwards to a
 * SearchAdapter.SearchAdapterClickListener set through setListener.
 */
package com.renrerio.tiyo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.GetUnreadListDTO;

import java.util.List;

public class UnReadListAdapter extends BaseMultiItemQuickAdapter<GetUnreadListDTO, BaseViewHolder> {
    private Context ctx;
    /**
     * Each convert call repoints these fields at the current row through
     * UnReadListAdapter_ViewBinding, so between calls they hold the views of the last row bound.
     */
    @BindView(R.id.likeme)
    ImageView likeme;
    @BindView(R.id.send_msg)
    ImageView sendMsg;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.gender)
    ImageView gender;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.second_line)
    TextView secondLine;
    @BindView(R.id.third_line)
    TextView thirdLine;

    /**
     * BaseMultiItemQuickAdapter inflates a layout per registered type; all three types map to the
     * same layout, so the type only changes what convert writes.
     */
    public UnReadListAdapter(List<GetUnreadListDTO> beanList, Context ctx) {
        super(beanList);
        this.ctx = ctx;
        addItemType(1, R.layout.item_unreadlist_pinglun);
        addItemType(2, R.layout.item_unreadlist_pinglun);
        addItemType(3, R.layout.item_unreadlist_pinglun);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUnreadListDTO item) {
        ButterKnife.bind(UnReadListAdapter.this, helper.itemView);
        RequestOptions requestOptions = RequestOptions
                .placeholderOf(R.mipmap.im_default_user_icon)
                .error(R.mipmap.im_default_user_icon);
        // The avatar path is prefixed with APP.getImgBaseUrl(), and the default user icon shows
        // while the image loads and if it fails.
        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + item.getHeadImage()).apply(requestOptions).into(head);
        nickName.setText(item.getNickName());
        String gen = item.getGender();
        gender.setImageResource(TextUtils.equals(gen, "1") ? R.mipmap.girl
                : TextUtils.equals(gen, "2") ? R.mipmap.boy : R.mipmap.logo);
        right.setVisibility(item.getUserId().equals(SharedHelper.getInstance().getString(ctx, "userid")) ?
                View.INVISIBLE : View.VISIBLE);
        // Same mapping as SearchAdapter's search mode: codes other than "0" to "3" show the
        // likes-me icon.
        switch (item.getRelation()) {
            case "0":
                likeme.setImageResource(R.mipmap.wuguanxi);
                break;
            case "1":
                likeme.setImageResource(R.mipmap.ilike);
                break;
            case "2":
                likeme.setImageResource(R.mipmap.likeme);
                break;
            case "3":
                likeme.setImageResource(R.mipmap.likeeachother);
                break;
            default:
                likeme.setImageResource(R.mipmap.likeme);
                break;
        }
        // Each case registers its own row tap, so a recycled row's target follows the new item;
        // item types outside 1 to 3 set neither text lines nor a row tap.
        switch (item.getItemType()) {
            case 1://评论我的
                MyUtils.throttleClick(helper.itemView, new MyClickObServable() {
                    @Override
                    public void onNext(Object o) {
                        ARouter.getInstance().build("/home/DynamicInfo").withString("postId", item.getPostId()).navigation();
                    }
                });
                secondLine.setText(item.getComment());
                thirdLine.setText("评论了你的动态");
                break;
            case 2://点赞我的

                MyUtils.throttleClick(helper.itemView, new MyClickObServable() {
                    @Override
                    public void onNext(Object o) {
                        ARouter.getInstance().build("/home/DynamicInfo").withString("postId", item.getPostId()).navigation();
                    }
                });
                // Province and city are joined directly, then eight spaces and the age, so
                // province P, city C and age 25 give "PC        25岁".
                secondLine.setText(item.getNowProvince() + item.getNowCity() + "        " + item.getAge() + "岁");
                thirdLine.setText("赞了你的动态");
                break;
            case 3://喜欢我的
                MyUtils.throttleClick(helper.itemView, new MyClickObServable() {
                    @Override
                    public void onNext(Object o) {
                        ARouter.getInstance().build("/home/userinfo").withString("id", item.getUserId()).navigation();
                    }
                });
                secondLine.setText(item.getNowProvince() + item.getNowCity() + "        " + item.getAge() + "岁");
                thirdLine.setText("关注了你");
                break;
        }

        MyUtils.throttleClick(sendMsg, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Taps are ignored unless both the nickname and the chat user id are present.
                if (TextUtils.isEmpty(item.getNickName())||TextUtils.isEmpty(item.getChatUserId()))return;
                ChatActivity.startChat(ctx, item.getUserId(), item.getChatUserId(), item.getNickName(),
                        item.getHeadImage());
            }
        });

        MyUtils.throttleClick(likeme, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The relation is passed as a string, in the same shape as SearchAdapter's
                // callback.
                listener.onClick(item.getChatUserId(), item.getUserId(), item.getRelation());

            }
        });
    }

    private SearchAdapter.SearchAdapterClickListener listener;


    public void setListener(SearchAdapter.SearchAdapterClickListener listener) {
        this.listener = listener;
    }
}
