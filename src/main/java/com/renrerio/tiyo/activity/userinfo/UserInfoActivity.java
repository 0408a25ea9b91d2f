/*
 * Profile screen. initMyData asks the presenter for the user named by the intent's "id", and
 * getUserSucc stores the result in user and renders everything from it: the media banner, the
 * personal fields, and the partner preferences from the first spouse entry. The click handlers
 * read user, so the chat, heart and posts taps do nothing until the data has arrived. Like and
 * unlike go to the presenter. Only after the server succeeds do addLikesSucc and delLikesSucc
 * change the local relation code, redraw the heart and post an AddLikeEvent.
 */
package com.renrerio.tiyo.activity.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.adapter.BannerLoader;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.AddLikeEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.GetSpouseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A user's profile, by "id": their photos and video, details, games, sign text and partner
 * preferences; like or unlike by relation ("0"/"2" like, "1"/"3" unlike, posted as AddLikeEvent
 * so search and the encounter cards follow), chat, and their posts.
 */
@Route(path = "/home/userinfo")
public class UserInfoActivity extends MvpBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.followCount)
    TextView followCount;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.nowCity)
    TextView nowCity;
    @BindView(R.id.likeGames)
    TextView likeGames;
    @BindView(R.id.gameLive)
    TextView gameLive;
    @BindView(R.id.userTag)
    TextView userTag;
    @BindView(R.id.emotional_state)
    TextView emotionalState;
    @BindView(R.id.blood_type)
    TextView bloodType;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.zodiac)
    TextView zodiac;
    @BindView(R.id.home_city)
    TextView homeCity;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.pets)
    TextView pets;
    @BindView(R.id.smoke)
    TextView smoke;
    @BindView(R.id.drink)
    TextView drink;
    @BindView(R.id.z_gender)
    TextView zGender;
    @BindView(R.id.z_age)
    TextView zAge;
    @BindView(R.id.z_height)
    TextView zHeight;
    @BindView(R.id.z_now_city)
    TextView zNowCity;
    @BindView(R.id.z_home_city)
    TextView zHomeCity;
    @BindView(R.id.z_like_games)
    TextView zLikeGames;
    @BindView(R.id.z_game_live)
    TextView zGameLive;
    @BindView(R.id.z_emotional_state)
    TextView zEmotionalState;
    @BindView(R.id.z_blood_type)
    TextView zBloodType;
    @BindView(R.id.z_constellation)
    TextView zConstellation;
    @BindView(R.id.z_zodiac)
    TextView zZodiac;
    @BindView(R.id.z_education)
    TextView zEducation;
    @BindView(R.id.z_pets)
    TextView zPets;
    @BindView(R.id.z_smoke)
    TextView zSmoke;
    @BindView(R.id.z_drink)
    TextView zDrink;
    @BindView(R.id.sendmsg)
    ImageView sendmsg;
    @BindView(R.id.dongtai)
    ImageView dongtai;
    @BindView(R.id.i_heart)
    ImageView i_heart;
    @BindView(R.id.l_heart)
    LinearLayout l_heart;

    /**
     * Null until getUserSucc. The listeners check for null, while showHeart and the like callbacks
     * expect it to be set.
     */
    private GetUserDTO user;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_userinfo;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("资料");
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(l_heart, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (user == null) return;
                if (user.getRelation().equals("0") || user.getRelation().equals("2")) {
                    mPresenter.addLikes(user.getChatUserId(), user.getUserId());
                } else {
                    mPresenter.delLikes(user.getUserId());
                }
            }
        });
        MyUtils.throttleClick(sendmsg, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Chat needs both a nickname and a chat user id. Without either, the tap is
                // ignored.
                if (user == null || TextUtils.isEmpty(user.getNickName()) || TextUtils.isEmpty(user.getChatUserId())) return;
                ChatActivity.startChat(getmContext(), user.getUserId(), user.getChatUserId(), user.getNickName(), user.getHeadImage());
            }
        });
        MyUtils.throttleClick(dongtai, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Opens the posts list for that user, passing their user id as "id".
                if (user != null) ARouter.getInstance().build("/home/mydynamic").withString("id", user.getUserId()).navigation();
            }
        });
    }

    @Override
    public void initMyData() {
        // The intent's "id" goes straight to the presenter, and the answer arrives in getUserSucc.
        mPresenter.getUser(getIntent().getStringExtra("id"));
    }

    @Override
    public void getUserSucc(GetUserDTO dto) {
        user = dto;
        getTopBar().setTitle(dto.getNickName());
        // This is my own profile when the id matches the stored "userid". Chat and the heart are
        // then hidden.
        boolean self = TextUtils.equals(dto.getUserId(), SharedHelper.getInstance().getString(getmContext(), "userid"));
        sendmsg.setVisibility(self ? View.GONE : View.VISIBLE);
        l_heart.setVisibility(self ? View.GONE : View.VISIBLE);
        // Must come after user is assigned, because showHeart reads user.getRelation().
        showHeart();

        // Photos first, then the video; the head image when there is neither.
        List<String> media = new ArrayList<>();
        // getImges is a comma list. For example, "a.jpg,b.jpg," with video "c.mp4" gives [a.jpg,
        // b.jpg, c.mp4], because split drops the trailing empty piece.
        if (!TextUtils.isEmpty(dto.getImges())) {
            for (String s : dto.getImges().split(",")) media.add(s);
        }
        if (!TextUtils.isEmpty(dto.getVideos())) media.add(dto.getVideos());
        if (media.isEmpty() && !TextUtils.isEmpty(dto.getHeadImage())) media.add(dto.getHeadImage());
        banner.setImageLoader(new BannerLoader() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                // Items are the raw strings from media. One containing "mp4" opens the player with
                // the image base URL put in front. Others get a null listener, so a reused view
                // loses an earlier video click.
                String url = (String) path;
                MyUtils.getZhanWeiTu(context, url, (ImageView) view, 2);
                view.setOnClickListener(url.contains("mp4")
                        ? v -> MyUtils.goToPlayEmptyControlActivity(getmActivity(), v, APP.getImgBaseUrl() + url) : null);
            }

            @Override
            public View createImageView(Context context) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return iv;
            }
        });
        // The list can be empty when there is no photo, no video and no head image.
        banner.setImages(media).start();

        nickName.setText(dto.getNickName());
        // Gender code "1" shows 女 and "2" shows 男. Anything else, null included, shows blank,
        // since TextUtils.equals accepts null.
        gender.setText(TextUtils.equals(dto.getGender(), "1") ? "女" : TextUtils.equals(dto.getGender(), "2") ? "男" : "");
        followCount.setText(dto.getFollowCount() + "");
        // The unit is added only when a value exists: "25" shows "25岁", and an empty value shows
        // blank. The same holds for height with "cm".
        age.setText(TextUtils.isEmpty(dto.getAge()) ? "" : dto.getAge() + "岁");
        height.setText(TextUtils.isEmpty(dto.getHeight()) ? "" : dto.getHeight() + "cm");
        // Province, city and region are joined by spaces, skipping empty parts.
        nowCity.setText(join(dto.getNowProvince(), dto.getNowCity(), dto.getNowRegion()));
        homeCity.setText(join(dto.getHomeProvince(), dto.getHomeCity(), dto.getHomeRegion()));
        likeGames.setText(MyUtils.gameNameToString(dto.getGames()));
        gameLive.setText(MyUtils.rankNameToString(dto.getGamelives()));
        userTag.setText(dto.getCutographs());
        emotionalState.setText(dto.getEmotionalState());
        bloodType.setText(dto.getBloodType());
        constellation.setText(dto.getConstellation());
        zodiac.setText(dto.getZodiac());
        education.setText(dto.getEducation());
        pets.setText(dto.getPets());
        smoke.setText(dto.getSmoke());
        drink.setText(dto.getDrink());
        // With no partner entry, an empty GetSpouseDTO is shown, so its unset fields fall back to
        // 不限 through the helpers below.
        showSpouse(dto.getSpouses() == null || dto.getSpouses().isEmpty() ? new GetSpouseDTO() : dto.getSpouses().get(0));
    }

    /**
     * Skips null or empty parts and puts one space between the rest. For example, ("A", null, "C")
     * gives "A C", and all parts empty gives "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!TextUtils.isEmpty(p)) sb.append(sb.length() == 0 ? "" : " ").append(p);
        }
        return sb.toString();
    }

    /**
     * Turns a null or empty preference into 不限. A join of only empty parts gives "", so it reads
     * 不限 as well.
     */
    private static String orAny(String s) {
        return TextUtils.isEmpty(s) ? "不限" : s;
    }

    /**
     * ("20", "30", "岁") gives "20岁 - 30岁", (null, "30", "cm") gives "不限 - 30cm", and both empty
     * gives just "不限".
     */
    private static String range(String min, String max, String unit) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) return "不限";
        return (TextUtils.isEmpty(min) ? "不限" : min + unit) + " - " + (TextUtils.isEmpty(max) ? "不限" : max + unit);
    }

    /**
     * Partner preferences; an unset one reads "不限".
     */
    private void showSpouse(GetSpouseDTO s) {
        // Empty gender reads 不限, while codes other than "1" and "2" read blank. This differs from
        // the other fields, which show their value as is.
        zGender.setText(TextUtils.isEmpty(s.getGender()) ? "不限" : s.getGender().equals("1") ? "女" : s.getGender().equals("2") ? "男" : "");
        zAge.setText(range(s.getMinAge(), s.getMaxAge(), "岁"));
        zHeight.setText(range(s.getMinHeight(), s.getMaxHeight(), "cm"));
        zNowCity.setText(orAny(join(s.getNowProvince(), s.getNowCity(), s.getNowRegion())));
        zHomeCity.setText(orAny(join(s.getHomeProvince(), s.getHomeCity(), s.getHomeRegion())));
        zLikeGames.setText(orAny(MyUtils.gameNameToString(s.getGames())));
        zGameLive.setText(orAny(MyUtils.rankNameToString(s.getGamelives())));
        zEmotionalState.setText(orAny(s.getEmotionalState()));
        zBloodType.setText(orAny(s.getBloodType()));
        zConstellation.setText(orAny(s.getConstellation()));
        zZodiac.setText(orAny(s.getZodiac()));
        zEducation.setText(orAny(s.getEducation()));
        zPets.setText(orAny(s.getPets()));
        zSmoke.setText(orAny(s.getSmoke()));
        zDrink.setText(orAny(s.getDrink()));
    }

    /**
     * "0" none, "1" I like them, "2" they like me, "3" both.
     */
    private void showHeart() {
        // Any other code, "0" or an unexpected value, falls to the no-relation icon.
        String r = user.getRelation();
        i_heart.setImageResource(r.equals("1") ? R.mipmap.ilike : r.equals("2") ? R.mipmap.likeme
                : r.equals("3") ? R.mipmap.likeeachother : R.mipmap.wuguanxi);
    }

    @Override
    public void addLikesSucc() {
        // Liking turns "2" into mutual "3" and anything else into "1". The change is made only
        // after the server call succeeds, so the heart follows the server.
        user.setRelation(user.getRelation().equals("2") ? "3" : "1");
        showHeart();
        // The flag is true for a like here and false on unlike below. The event carries the user
        // id.
        EventBus.getDefault().post(new AddLikeEvent(user.getUserId(), true));
    }

    @Override
    public void delLikesSucc() {
        // The reverse of addLikesSucc: mutual "3" drops back to "2", and anything else becomes
        // "0".
        user.setRelation(user.getRelation().equals("3") ? "2" : "0");
        showHeart();
        EventBus.getDefault().post(new AddLikeEvent(user.getUserId(), false));
    }
}
