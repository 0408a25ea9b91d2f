/*
 * Shows one post with its comments and lets the user like it, comment, reply, delete it, share it,
 * and open the author or the video. initMyView draws the post at once when a feed passes it, and
 * initMyData refetches it by postId either way. Each presenter success updates the held dto,
 * redraws through show, and posts a RefreshDynamicEvent. The like, comment and author taps read
 * dto, so they are ignored until a post is held.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.CommentsAdapter;
import com.renrerio.tiyo.adapter.MyNineAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.dialog.SlideFromBottomInputPopup;
import com.renrerio.tiyo.arms.event.RefreshDynamicEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * One post in full with its comments. A feed opens it with the post itself ("dto", and the feed's
 * "type"), a notification with only "postId"; either way the post is fetched again by id. Likes,
 * comments and a delete are posted as RefreshDynamicEvent so the feeds follow.
 */
@Route(path = "/home/DynamicInfo")
public class DynamicInfoActivity extends MvpBaseActivity<DynamicInfoPresenter> implements DynamicInfoContract.View {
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
    @BindView(R.id.con_rv)
    RecyclerView rv;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.zan_iv)
    ImageView zan_iv;
    @BindView(R.id.video_ll)
    RelativeLayout videoLl;
    @BindView(R.id.zan_ll)
    LinearLayout zan_ll;
    @BindView(R.id.ctitle)
    LinearLayout ctitle;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.sharell)
    LinearLayout sharell;

    /**
     * Null until the intent carries a post or the fetch returns. The like, comment and author
     * handlers check it before use.
     */
    private GetDynamicDTO dto;
    /**
     * Taken from the passed post when there is one, otherwise from the "postId" extra. Every
     * request uses it.
     */
    private String postId;
    /**
     * The feed's type. "2" shows the location line instead of the game name.
     */
    private String type;
    private CommentsAdapter commentsAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDynamicInfoComponent
                .builder()
                .appComponent(appComponent)
                .dynamicInfoModule(new DynamicInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_dynamicinfo;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("动态详情");
        commentsAdapter = new CommentsAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        // Nested scrolling is off so the comment list scrolls with the page around it.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(commentsAdapter);
        dto = (GetDynamicDTO) getIntent().getSerializableExtra("dto");
        type = getIntent().getStringExtra("type");
        // A passed post wins over the "postId" extra.
        postId = dto != null ? dto.getPostId() : getIntent().getStringExtra("postId");
        // Without a passed post, the screen stays blank until getDynamicByIdSucc draws it.
        if (dto != null) {
            show();
        }
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(zan_ll, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (dto == null) return;
                // isLike 1 is the not-liked state (show paints 0 red). So 1 likes at once with
                // praise 1, and any other value asks for confirmation before unliking with praise
                // 2.
                if (dto.getIsLike() == 1) {
                    mPresenter.praise(postId, 1);
                } else {
                    new MyChoiceDialog(getmContext(), "不点赞了吗？") {
                        @Override
                        public void onOkClick() {
                            mPresenter.praise(postId, 2);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }.show();
                }
            }
        });
        MyUtils.throttleClick(sendcomment, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (dto != null) writeComment(null);
            }
        });
        // A tap on a comment answers it.
        commentsAdapter.setOnItemClickListener((adapter, view, position) -> writeComment(commentsAdapter.getItem(position)));
        // Delete asks for confirmation first. The button is only visible on the user's own posts
        // (see show).
        MyUtils.throttleClick(delete, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                new MyChoiceDialog(getmContext(), "删除此条动态？") {
                    @Override
                    public void onOkClick() {
                        mPresenter.delDynamic(postId);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }.show();
            }
        });
        MyUtils.throttleClick(sharell, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                allShare();
            }
        });
        MyUtils.throttleClick(ctitle, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (dto != null) ARouter.getInstance().build("/home/userinfo").withString("id", dto.getUserId()).navigation();
            }
        });
        MyUtils.throttleClick(videoLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The stored video path is relative, so the base URL is put in front of it, as for
                // images.
                MyUtils.goToPlayEmptyControlActivity(getmActivity(), videoLl, APP.getImgBaseUrl() + dto.getImgesVideos());
            }
        });
    }

    @Override
    public void initMyData() {
        // Runs even when the post came with the intent, so the counts and comments are current.
        mPresenter.getDynamicById(postId);
    }

    /**
     * replyTo null writes a top-level comment, sent with commentId "".
     */
    private void writeComment(CommentsDTO replyTo) {
        new SlideFromBottomInputPopup(getmContext(), replyTo == null ? "说点什么..." : "回复 " + replyTo.getNickName()) {
            @Override
            public void onSendClick(String text) {
                // A reply sends the target comment's postCommentId along with the text from the
                // popup.
                mPresenter.comment(postId, text, replyTo == null ? "" : replyTo.getPostCommentId());
            }
        }.showPopupWindow();
    }

    /**
     * Draws the post as the feed rows do.
     */
    private void show() {
        // Delete is shown only when the post's userId equals the stored "userid".
        delete.setVisibility(TextUtils.equals(dto.getUserId(), SharedHelper.getInstance().getString(getmContext(), "userid")) ? View.VISIBLE : View.GONE);
        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + dto.getHeadImage())
                .apply(RequestOptions.placeholderOf(R.mipmap.im_default_user_icon).error(R.mipmap.im_default_user_icon)).into(head);
        nickname.setText(dto.getNickName());
        content.setText(dto.getPostContent());
        time.setText(dto.getCreateDate());
        share.setText("分享");
        postLikeNum.setText(dto.getPostLikeNum() + "");
        // isLike 0 is the liked state, with a red count and a red heart. Any other value is grey.
        postLikeNum.setTextColor(Color.parseColor(dto.getIsLike() == 0 ? "#ed5565" : "#555555"));
        zan_iv.setImageResource(dto.getIsLike() == 0 ? R.mipmap.dianzan_red : R.mipmap.dianzan_gray);
        postCommenTnum.setText(dto.getPostCommentNum() + "");
        // Feed type "2", or a post with no game, shows province, city and distance, e.g. "province
        // city (250m)". Otherwise the game name and its label are shown.
        if (TextUtils.equals("2", type) || TextUtils.isEmpty(dto.getGameName())) {
            type_tv.setVisibility(View.GONE);
            game.setText(dto.getNowProvince() + " " + dto.getNowCity() + " " + distance(dto.getDistance()));
        } else {
            type_tv.setVisibility(View.VISIBLE);
            game.setText(dto.getGameName());
        }
        String media = dto.getImgesVideos();
        // Any media string containing "mp4" is treated as one video; otherwise it is a
        // comma-separated list of images. Empty media hides both views.
        nineGrid.setVisibility(!TextUtils.isEmpty(media) && !media.contains("mp4") ? View.VISIBLE : View.GONE);
        videoLl.setVisibility(!TextUtils.isEmpty(media) && media.contains("mp4") ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(media) && media.contains("mp4")) {
            MyUtils.getZhanWeiTu(getmContext(), media, videoIv, 1);
        } else if (!TextUtils.isEmpty(media)) {
            ArrayList<ImageInfo> infos = new ArrayList<>();
            // Each path serves as both the thumbnail and the full image.
            for (String s : media.split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                infos.add(info);
            }
            // A single image keeps its own aspect ratio, width over height, with a floor of 0.3:
            // 300 by 1200 gives 0.25, which is drawn as 0.3. The sizes are parsed as floats, so a
            // missing or non-numeric size throws.
            if (infos.size() == 1) {
                float ratio = Float.parseFloat(dto.getImageWidth()) / Float.parseFloat(dto.getImageHeight());
                nineGrid.setSingleImageRatio(ratio < 0.3 ? 0.3f : ratio);
            }
            nineGrid.setAdapter(new MyNineAdapter(getmContext(), infos));
        }
        // Each comment gets the nickname it answers before the list is replaced. Reply labels are
        // therefore rebuilt on every redraw, including after a new comment.
        for (CommentsDTO c : dto.getComments()) {
            c.setHuifuNickName(replyName(c));
        }
        commentsAdapter.setNewData(dto.getComments());
    }

    /**
     * The author of the comment c answers, or null for a top-level comment.
     */
    private String replyName(CommentsDTO c) {
        // A linear scan over all comments, so labelling n comments takes n² comparisons.
        for (CommentsDTO other : dto.getComments()) {
            if (!TextUtils.isEmpty(c.getCommentUserId()) && TextUtils.equals(other.getPostCommentId(), c.getCommentUserId())) {
                return other.getNickName();
            }
        }
        return null;
    }

    /**
     * 12.4 → "(12km)", 3.46 → "(3.5km)", 0.25 → "(250m)", below 1 m → "(1m)".
     */
    private static String distance(double km) {
        // Anything under 1 m is shown as "(1m)" rather than "(0m)".
        if (km < 0.001) return "(1m)";
        if (km < 1) return "(" + String.format("%.0f", km * 1000) + "m)";
        // Exactly 10 km still takes one decimal: "(10.0km)". String.format uses the default
        // locale, so the decimal separator can be a comma.
        return "(" + String.format(km > 10 ? "%.0f" : "%.1f", km) + "km)";
    }

    @Override
    public void getDynamicByIdSucc(GetDynamicDTO data) {
        // The fetched post replaces any passed one, so the server's fields are the ones shown.
        dto = data;
        show();
    }

    @Override
    public void praiseSucc() {
        // The count follows the flag as it was before the toggle.
        dto.setPostLikeNum(dto.getIsLike() == 1 ? dto.getPostLikeNum() + 1 : dto.getPostLikeNum() - 1);
        // The flag is flipped after the count is set. From 1 (not liked), the count rises by one
        // and the flag becomes 0.
        dto.setIsLike(dto.getIsLike() == 1 ? 0 : 1);
        show();
        EventBus.getDefault().post(new RefreshDynamicEvent(dto));
    }

    @Override
    public void commentSucc(CommentsDTO data) {
        // The new comment is appended locally instead of refetching; show then relabels the
        // replies.
        dto.getComments().add(data);
        dto.setPostCommentNum(dto.getPostCommentNum() + 1);
        show();
        // The feeds receive the updated post so their row matches this screen.
        EventBus.getDefault().post(new RefreshDynamicEvent(dto));
    }

    @Override
    public void delDynamicSucc() {
        // The true argument marks the post as deleted for the feeds; this screen then closes.
        EventBus.getDefault().post(new RefreshDynamicEvent(dto, true));
        finish();
    }
}
