/*
 * Binds a feed of posts: avatar, name, content, like and comment counts, an optional image grid or
 * single video, and either a game name or a location line with distance. Two settings change every
 * row: setType, where "2" forces the location line, and goneJuli, which drops the distance. Likes
 * and deletes go to the MyDynamicClickListener from setListener, which must be set before those
 * taps. Other taps navigate through ARouter routes or call allShare on the host activity, so ctx
 * must be an MvpBaseActivity.
 */
package com.renrerio.tiyo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.listener.MyDynamicClickListener;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicAdapter extends BaseQuickAdapter<GetDynamicDTO, BaseViewHolder> {
    /**
     * Used for the shared-preferences lookup, the video thumbnail, video playback and the share
     * call.
     */
    private Activity ctx;


    public MyDynamicAdapter(List<GetDynamicDTO> beanList, Activity ctx) {
        super(R.layout.item_mydynamic, beanList);
        this.ctx = ctx;
    }

    /**
     * Once goneJuli sets it, it stays true; nothing here sets it back to false.
     */
    private boolean goneJuLi;

    public void goneJuli() {
        goneJuLi = true;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.game)
    TextView game;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.nine_grid)
    NineGridView nineGrid;
    @BindView(R.id.video_ll)
    RelativeLayout videoLl;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.post_like_num)
    TextView postLikeNum;
    @BindView(R.id.post_commen_tnum)
    TextView postCommenTnum;
    @BindView(R.id.sendcomment)
    LinearLayout sendcomment;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.zan_iv)
    ImageView zan_iv;
    @BindView(R.id.zan_ll)
    LinearLayout zan_ll;
    @BindView(R.id.ctitle)
    LinearLayout ctitle;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.sharell)
    LinearLayout sharell;

    /**
     * Read at bind time and passed on to the DynamicInfo route, so it only affects rows bound
     * after it is called.
     */
    public void setType(String type) {
        this.type = type;
    }

    private String type;

    @Override
    protected void convert(BaseViewHolder helper, GetDynamicDTO item) {

        // Rebinds the shared view fields to this row. The click handlers below capture item, or a
        // local copy of a field, not the fields themselves.
        ButterKnife.bind(this, helper.itemView);

        // The delete button appears only on the current user's own posts, found by comparing the
        // post's userId with the "userid" preference. getUserId must not be null, because equals
        // is called on it.
        if (item.getUserId().equals(SharedHelper.getInstance().getString(ctx, "userid"))) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }

        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + item.getHeadImage())
                .apply(RequestOptions.placeholderOf(R.mipmap.im_default_user_icon).error(R.mipmap.im_default_user_icon)).into(head);
        content.setText(item.getPostContent());

        nickname.setText(item.getNickName());
        postLikeNum.setText(item.getPostLikeNum() + "");
        // An isLike of 0 is drawn as liked, with a red count and red icon; any other value is
        // drawn as not liked.
        postLikeNum.setTextColor(Color.parseColor(item.getIsLike() == 0 ? "#ed5565" : "#555555"));
        zan_iv.setImageResource(item.getIsLike() == 0 ? R.mipmap.dianzan_red : R.mipmap.dianzan_gray);
        postCommenTnum.setText(item.getPostCommentNum() + "");
        share.setText("分享");
        time.setText(item.getCreateDate());


        // resolve the nickname of the comment being replied to
        for (CommentsDTO c : item.getComments()) {

            if (!TextUtils.isEmpty(c.getCommentUserId())) {
                for (CommentsDTO comments : item.getComments()) {
                    if (TextUtils.equals(comments.getPostCommentId(), c.getCommentUserId())) {
                        c.setHuifuNickName(comments.getNickName());
                        break;
                    }
                }
            }

        }


        // The location line replaces the game name when type is "2" or the post has no game name.
        if (TextUtils.equals("2", type) || TextUtils.isEmpty(item.getGameName())) {
            type_tv.setVisibility(View.GONE);

            StringBuffer sb=new StringBuffer();

            sb.append(item.getNowProvince());
            sb.append(" ");
            sb.append(item.getNowCity());
            sb.append(" ");

            // Distance is in kilometres. 12.3 gives "(12km)", 5.67 gives "(5.7km)", and exactly 10
            // gives "(10.0km)" because only values above 10 drop the decimal. 0.25 gives "(250m)",
            // and anything below 0.001, negatives included, gives "(1m)".
            if (!goneJuLi) {
                if (item.getDistance() >= 0.001) {
                    if (item.getDistance() >= 1) {
                        sb.append("(");
                        if (item.getDistance() > 10) {
                            sb.append(String.format("%.0f", item.getDistance()));
                        } else {
                            sb.append(String.format("%.1f", item.getDistance()));
                        }
                        sb.append("km)");
                    } else {
                        double m = item.getDistance() * 1000;

                        sb.append("(");
                        sb.append(String.format("%.0f", m));
                        sb.append("m)");
                    }
                } else {
                    sb.append("(");
                    sb.append("1m");
                    sb.append(")");
                }
            }

            game.setText(sb);
        } else {
            type_tv.setVisibility(View.VISIBLE);
            game.setText(item.getGameName());
        }


        if (TextUtils.isEmpty(item.getImgesVideos())) {
            nineGrid.setVisibility(View.GONE);
            videoLl.setVisibility(View.GONE);
        } else if (item.getImgesVideos().contains("mp4")) {
            nineGrid.setVisibility(View.GONE);
            videoLl.setVisibility(View.VISIBLE);
            MyUtils.getZhanWeiTu(ctx, item.getImgesVideos(), videoIv, 1);
        } else {
            nineGrid.setVisibility(View.VISIBLE);
            videoLl.setVisibility(View.GONE);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getImgesVideos())) {
                // Several images arrive as one comma-separated string; each entry serves as both
                // thumbnail and full-size image.
                if (item.getImgesVideos().contains(",")) {
                    for (String s : item.getImgesVideos().split(",")) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(s);
                        info.setBigImageUrl(s);
                        imageInfo.add(info);
                    }
                    nineGrid.setAdapter(new MyNineAdapter(mContext, imageInfo));
                } else {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(item.getImgesVideos());
                    info.setBigImageUrl(item.getImgesVideos());
                    imageInfo.add(info);

                    // The single-image case needs getImageWidth and getImageHeight as numeric
                    // strings; Float.parseFloat throws on null or non-numeric input.
                    float w=Float.parseFloat(item.getImageWidth());
                    float h=Float.parseFloat(item.getImageHeight());

                    // The width-to-height ratio is floored at 0.3. For example, 300×1200 gives
                    // 0.25, which is raised to 0.3, while 800×600 keeps 1.33.
                    nineGrid.setSingleImageRatio(w/h<0.3?0.3f:w/h);
                    nineGrid.setAdapter(new MyNineAdapter(mContext, imageInfo));

                }
            }
        }


        // Opens the post detail, passing the whole DTO and the adapter's current type.
        MyUtils.throttleClick(sendcomment, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/DynamicInfo").withSerializable("dto", item)
                        .withString("type",type)
                        .navigation();
            }
        });

        MyUtils.throttleClick(sharell, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ((MvpBaseActivity) ctx).allShare();
            }
        });
        MyUtils.throttleClick(zan_ll, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Passes the like state as it was at bind time; the listener decides whether the
                // tap likes or unlikes.
                listener.onZan(item.getPostId(), item.getIsLike());
            }
        });

        // Copied so the tap plays in this row's video view, not in whatever row the shared field
        // points to when the tap happens.
        RelativeLayout rowVideo = videoLl;
        MyUtils.throttleClick(videoLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                MyUtils.goToPlayEmptyControlActivity(ctx, rowVideo, APP.getImgBaseUrl() + item.getImgesVideos());
            }
        });

        MyUtils.throttleClick(delete, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Only reachable on the current user's own posts, since the button is hidden on
                // all others.
                listener.onDel(item.getPostId());
            }
        });

        MyUtils.throttleClick(ctitle, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Tapping the author header opens that user's profile by userId.
                ARouter.getInstance().build("/home/userinfo")
                        .withString("id", item.getUserId())
                        .navigation();
            }
        });
    }


    /**
     * Receives the like and delete taps; the other taps don't use it.
     */
    private MyDynamicClickListener listener;

    public void setListener(MyDynamicClickListener listener) {
        this.listener = listener;
    }


}
