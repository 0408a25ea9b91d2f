/*
 * Builds the encounter cards: each GetUserDTO row shows a name, an age-and-games line, a
 * place-and-distance line and a Banner of the user's images and optional video. convert repoints
 * the adapter's ButterKnife fields at the row, splits the media strings into a page list, and
 * installs a GlideImageLoader that shows each page as an image or, for a path containing "mp4", as
 * a StandardGSYVideoPlayer. Playback stops through GSYVideoManager.releaseAllVideos when a banner
 * moves to a different page or when scrollChange is called. The follow icon reports an
 * already-followed boolean to the listener from setListener, and separate taps open the profile
 * route or ChatActivity.
 */
package com.renrerio.tiyo.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetUserDTO;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class XieHouAdapter extends BaseQuickAdapter<GetUserDTO, BaseViewHolder> {
    private Context ctx;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.add_like)
    ImageView add_like;
    @BindView(R.id.go_user)
    LinearLayout go_user;
    @BindView(R.id.send_msg)
    ImageView send_msg;

    public XieHouAdapter(List<GetUserDTO> beanList, Context ctx) {
        super(R.layout.item_xiehou, beanList);
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * One field for every video page: each displayImage call for a video replaces it with a new
     * builder, so it holds only the last one configured.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @Override
    protected void convert(BaseViewHolder helper, GetUserDTO item) {
        ButterKnife.bind(XieHouAdapter.this, helper.itemView);
        nickName.setText(item.getNickName());
        // Relation "1" (I follow) and "3" (mutual) show the followed icon, any other value unlike.
        add_like.setImageResource(
                item.getRelation().matches("[13]") ? R.mipmap.xiehou_yiguanzhu : R.mipmap.xiehou_unlike);
        // The age, if present, is followed by "岁," and then by each game name and a space, so age
        // 25 with games A and B gives "25岁,A B ".
        StringBuffer sbAge = new StringBuffer();
        if (!TextUtils.isEmpty(item.getAge())) {
            sbAge.append(item.getAge());
            sbAge.append("岁,");
        }
        for (GetGameDTO gameDTO : item.getGames()) {
            sbAge.append(gameDTO.getGameName());
            sbAge.append(" ");
        }
        age.setText(sbAge.toString());

        // Place parts are joined with single spaces, and empty parts are skipped.
        StringBuffer sbcity = new StringBuffer();
        if (!TextUtils.isEmpty(item.getNowProvince())) {
            sbcity.append(item.getNowProvince());
            sbcity.append(" ");
        }
        if (!TextUtils.isEmpty(item.getNowCity())) {
            sbcity.append(item.getNowCity());
            sbcity.append(" ");
        }
        if (!TextUtils.isEmpty(item.getNowRegion())) {
            sbcity.append(item.getNowRegion());
        }
        // A distance of 0 adds nothing; above 10 it is rounded to whole kilometres, otherwise to
        // one decimal, so 12.6 gives "(13km)" and 3.46 gives "(3.5km)", formatted in the default
        // locale.
        if (item.getDistance() != 0) {
            sbcity.append("(");
            if (item.getDistance() > 10) {
                sbcity.append(String.format("%.0f", item.getDistance()));
            } else {
                sbcity.append(String.format("%.1f", item.getDistance()));
            }
            sbcity.append("km)");
        }
        city.setText(sbcity.toString());
        MyUtils.throttleClick(add_like, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The boolean is true when the relation is currently "1" or "3", meaning already
                // followed.
                listener.onClick(item.getChatUserId(), item.getUserId(), item.getRelation().matches("[13]"));

            }
        });

        MyUtils.throttleClick(go_user, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/userinfo")
                        .withString("id", item.getUserId())
                        .navigation();
            }
        });

        // Images arrive as one comma-separated string and the video as a single path added last,
        // so "a.jpg,b.jpg" with video "c.mp4" gives the pages a.jpg, b.jpg and c.mp4.
        List<String> bs = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImges())) {
            if (item.getImges().contains(",")) {
                String ls[] = item.getImges().split(",");
                for (String s : ls) {
                    bs.add(s);
                }
            } else {
                bs.add(item.getImges());
            }
        }
        if (!TextUtils.isEmpty(item.getVideos())) {
            bs.add(item.getVideos());
        }
        // A row with no media gets an empty banner, so a recycled view keeps none of the previous
        // row's pages.
        if (bs.size() != 0) {//有图才初始化
            // The loader keeps this row's layout position, which becomes the play position of any
            // video page.
            banner.setImageLoader(new GlideImageLoader(helper.getLayoutPosition()));
            banner.setImages(bs);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // oldPos is one field for the whole adapter, shared by every row's banner: the
                    // first selection only records the page, and later ones release all videos
                    // when the index differs, so pages 0 then 1 release playback while 1 then 1 do
                    // not.
                    if (oldPos == -1) {
                        oldPos = position;
                    } else {
                        if (oldPos != position) {
                            oldPos = position;
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.start();
        } else {
            banner.setImages(bs).start();
        }
        MyUtils.throttleClick(send_msg, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (TextUtils.isEmpty(item.getNickName()) || TextUtils.isEmpty(item.getChatUserId())) return;
                ChatActivity.startChat(ctx, item.getUserId(), item.getChatUserId(), item.getNickName(),
                        item.getHeadImage());
            }
        });
    }

    private SearchAdapterClickListener listener;

    /**
     * Unlike SearchAdapter's interface, this one takes a boolean rather than the relation code.
     */
    public interface SearchAdapterClickListener {
        void onClick(String chatUserId, String userId, boolean like);
    }

    public void setListener(SearchAdapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * -1 means no page selection has been seen yet.
     */
    int oldPos = -1;

    /**
     * Banner calls createImageView for a page view that holds both an ImageView and a player, then
     * displayImage shows one of the two for that page's path.
     */
    private class GlideImageLoader implements ImageLoaderInterface<View> {
        private int position;

        public GlideImageLoader(int p) {
            position = p;
        }

        @Override
        public void displayImage(Context context, Object path, View view) {
            ImageView iv = view.findViewById(R.id.iv);
            StandardGSYVideoPlayer player = view.findViewById(R.id.player);
            String url = (String) path;
            // Any path containing "mp4" is treated as a video; any other path loads as an image
            // through MyUtils.getZhanWeiTu.
            if (url.contains("mp4")) {
                iv.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                // A new ImageView serves as the video thumbnail; the parent check detaches it if
                // it already has a parent before it is handed to the player.
                ImageView imageView = new ImageView(context);
                gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
                MyUtils.getZhanWeiTu(context, url, imageView, 2);
                if (imageView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                    viewGroup.removeView(imageView);
                }
                // The player plays from the image base URL plus the path, tagged with the
                // adapter's TAG and this row's position; touch gestures, auto rotation, the
                // full-screen animation and the full-screen lock are turned off.
                gsyVideoOptionBuilder
                        .setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(APP.getImgBaseUrl() + url)
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setPlayTag(TAG)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(false)
                        .setPlayPosition(position)
                        .build(player);
                //隐藏title
                player.getTitleTextView().setVisibility(View.GONE);
                //设置返回键
                player.getBackButton().setVisibility(View.GONE);
                //设置全屏按键功能
                player.getFullscreenButton().setVisibility(View.GONE);
                //默认底部进度
                player.setBottomProgressBarDrawable(null);
                player.setBottomShowProgressBarDrawable(null, null);
            } else {
                // Both views sit in the same page layout, so each branch makes one visible and the
                // other gone.
                player.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                MyUtils.getZhanWeiTu(context, url, iv, 2);
            }

        }


        @Override
        public View createImageView(Context context) {
            // Each page inflates fragment_xiehou_img, which displayImage expects to contain
            // R.id.iv and R.id.player.
            return View.inflate(context, R.layout.fragment_xiehou_img, null);
        }
    }

    /**
     * Stops every GSY video and leaves oldPos unchanged.
     */
    public void scrollChange() {
        GSYVideoManager.releaseAllVideos();
    }
}
