/*
 * Binds each GetUserDTO to an item_search row, with three modes set by setType (SEARCH, ILIKE and
 * LIKEME) that differ only in how the relation code maps to the like icon. convert repoints the
 * adapter's ButterKnife fields at the row being bound and fills in avatar, name, gender, age,
 * games, place and height. It also wires three tap targets: chat opens ChatActivity, the row opens
 * the "/home/userinfo" route, and the like icon hands chatUserId, userId and the raw relation to
 * the listener from setListener. convert reads both type and listener, so set them before rows
 * bind.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<GetUserDTO, BaseViewHolder> {
    private Context ctx;
    /**
     * These view fields belong to the adapter, not the holder: each convert call repoints them at
     * the current row, so they match that row only during the call, and the tap handlers capture
     * item rather than these fields.
     */
    @BindView(R.id.add_like)
    ImageView addLike;
    @BindView(R.id.talk)
    ImageView talk;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.game)
    TextView game;
    @BindView(R.id.gender)
    ImageView gender;
    @BindView(R.id.high)
    TextView high;
    public static final int SEARCH = 1;
    public static final int ILIKE = 2;//我喜欢
    public static final int LIKEME = 3;//喜欢我
    /**
     * type starts at 0, which matches none of the three modes, so convert sets no like icon until
     * setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public SearchAdapter(List<GetUserDTO> beanList, Context ctx) {
        super(R.layout.item_search, beanList);
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserDTO item) {
        ButterKnife.bind(SearchAdapter.this, helper.itemView);
        MyUtils.getZhanWeiTu(ctx, item.getHeadImage(), iv, 1);
        nickName.setText(item.getNickName());
        String gen = item.getGender();
        // Gender "1" shows the girl icon, "2" the boy icon, and anything else, including null, the
        // logo; TextUtils.equals accepts null.
        gender.setImageResource(
                TextUtils.equals(gen, "1") ? R.mipmap.girl : TextUtils.equals(gen, "2") ? R.mipmap.boy : R.mipmap.logo);
        // The action area is hidden on the signed-in user's own entry, found by comparing userId
        // with the "userid" value from SharedHelper; INVISIBLE keeps its space, so the row layout
        // does not shift.
        right.setVisibility(item.getUserId().equals(
                SharedHelper.getInstance().getString(ctx, "userid")) ? View.INVISIBLE : View.VISIBLE);

        if (type == SEARCH) {
            switch (item.getRelation()) {
                case "0":
                    addLike.setImageResource(R.mipmap.wuguanxi);
                    break;
                case "1":
                    addLike.setImageResource(R.mipmap.ilike);
                    break;
                case "2":
                    addLike.setImageResource(R.mipmap.likeme);
                    break;
                case "3":
                    addLike.setImageResource(R.mipmap.likeeachother);
                    break;
                default:
                    addLike.setImageResource(R.mipmap.likeme);
                    break;
            }
        } else if (type == ILIKE) {
            // This mode maps only two codes: "0" to the one-way i-like icon and "1" to mutual.
            switch (item.getRelation()) {
                case "0":
                    addLike.setImageResource(R.mipmap.ilike);
                    break;
                case "1":
                    addLike.setImageResource(R.mipmap.likeeachother);
                    break;
            }
        } else if (type == LIKEME) {
            // Same two codes as the ILIKE branch, but "0" shows the likes-me icon.
            switch (item.getRelation()) {
                case "0":
                    addLike.setImageResource(R.mipmap.likeme);
                    break;
                case "1":
                    addLike.setImageResource(R.mipmap.likeeachother);
                    break;
            }
        }
        age.setText(item.getAge() + "岁");

        // Each game name is followed by a space, so games A and B give "A B ", and an empty list
        // gives an empty line.
        StringBuffer sgame = new StringBuffer();
        for (GetGameDTO gameDTO : item.getGames()) {
            sgame.append(gameDTO.getGameName());
            sgame.append(" ");
        }
        game.setText(sgame.toString());

        // Province, city and region are joined with no separator, and empty parts are skipped.
        StringBuffer sbcity = new StringBuffer();
        if (!TextUtils.isEmpty(item.getNowProvince())) {
            sbcity.append(item.getNowProvince());
        }
        if (!TextUtils.isEmpty(item.getNowCity())) {
            sbcity.append(item.getNowCity());
        }
        if (!TextUtils.isEmpty(item.getNowRegion())) {
            sbcity.append(item.getNowRegion());
        }
        city.setText(sbcity.toString());
        // A height of "175" shows "175cm"; an empty or null height clears the text.
        high.setText(TextUtils.isEmpty(item.getHeight()) ? "" : item.getHeight() + "cm");
        MyUtils.throttleClick(talk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The tap is ignored when either the nickname or the chat user id is empty.
                if (TextUtils.isEmpty(item.getNickName())||TextUtils.isEmpty(item.getChatUserId()))return;
                ChatActivity.startChat(ctx, item.getUserId(), item.getChatUserId(), item.getNickName(),
                        item.getHeadImage());
            }
        });

        MyUtils.throttleClick(addLike, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The relation string is passed unchanged, so the listener decides what a tap on
                // the icon does.
                listener.onClick(item.getChatUserId(), item.getUserId(), item.getRelation());

            }
        });
        MyUtils.throttleClick(ll, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/userinfo").withString("id", item.getUserId()).navigation();
            }
        });
    }

    /**
     * UnReadListAdapter also declares its listener with this interface, so one implementation can
     * serve both lists.
     */
    private SearchAdapterClickListener listener;

    public interface SearchAdapterClickListener {
        void onClick(String chatUserId, String userId, String relation);
    }

    public void setListener(SearchAdapterClickListener listener) {
        this.listener = listener;
    }


}
