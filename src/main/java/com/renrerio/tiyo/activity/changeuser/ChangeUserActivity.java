/*
 * Shows a user's own profile and the profile they prefer in a partner, and lets them edit both on
 * one screen driven by a presenter. The own profile arrives as a serialized GetUserDTO in the
 * launching intent and fills the upper rows. The partner rows are filled when the presenter
 * answers getSpouse through getSpouseSucc. Each own-profile row opens a picker or dialog, sets its
 * label at once and sends only the changed field through sendChange, which signs the map and calls
 * changeUser; a successful change posts a ChangeUserEvent. Partner rows send their field straight
 * to addSpouse, and a new avatar takes two requests: uploadFile, then a headImage change once
 * uploadFileSucc returns the stored path.
 */
package com.renrerio.tiyo.activity.changeuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.changeuserfour.ChangeUserFourActivity;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.brwoseimg.JBrowseImgActivity;
import com.renrerio.tiyo.arms.brwoseimg.util.JMatrixUtil;
import com.renrerio.tiyo.arms.dialog.MultipleDialog;
import com.renrerio.tiyo.arms.event.ChangeUserEvent;
import com.renrerio.tiyo.arms.utils.AddressPickTask;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.HoroScope;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.GetSpouseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Reachable through the router path above. As ChangeUserContract.View it receives uploadFileSucc,
 * changeUserSucc and getSpouseSucc from the presenter, and each of these feeds back into the
 * labels or into the next request.
 */
@Route(path = "/home/changeuser")
public class ChangeUserActivity extends MvpBaseActivity<ChangeUserPresenter> implements ChangeUserContract.View {
    /**
     * Avatar view: a throttled tap opens it full screen, and a long press starts choosing a
     * replacement image.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.nick_name)
    TextView nickName;
    /**
     * Each "Ll" row is the clickable container whose listener edits the TextView bound just above
     * it; the TextView only displays the value.
     */
    @BindView(R.id.nick_name_ll)
    LinearLayout nickNameLl;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_ll)
    LinearLayout birthdayLl;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.height_ll)
    LinearLayout heightLl;
    @BindView(R.id.home_city)
    TextView homeCity;
    @BindView(R.id.home_city_ll)
    LinearLayout homeCityLl;
    @BindView(R.id.now_city)
    TextView nowCity;
    @BindView(R.id.now_city_ll)
    LinearLayout nowCityLl;
    @BindView(R.id.like_games)
    TextView likeGames;
    @BindView(R.id.like_games_ll)
    LinearLayout likeGamesLl;
    @BindView(R.id.game_live)
    TextView gameLive;
    @BindView(R.id.game_live_ll)
    LinearLayout gameLiveLl;
    @BindView(R.id.user_tag)
    TextView userTag;
    @BindView(R.id.user_tag_ll)
    LinearLayout userTagLl;
    @BindView(R.id.emotional_state)
    TextView emotionalState;
    @BindView(R.id.emotional_state_ll)
    LinearLayout emotionalStateLl;
    @BindView(R.id.blood_type)
    TextView bloodType;
    @BindView(R.id.blood_type_ll)
    LinearLayout bloodTypeLl;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.education_ll)
    LinearLayout educationLl;
    @BindView(R.id.pets)
    TextView pets;
    @BindView(R.id.pets_ll)
    LinearLayout petsLl;
    @BindView(R.id.smoke)
    TextView smoke;
    @BindView(R.id.smoke_ll)
    LinearLayout smokeLl;
    @BindView(R.id.drink)
    TextView drink;
    @BindView(R.id.drink_ll)
    LinearLayout drinkLl;
    @BindView(R.id.zodiac)
    TextView zodiac;
    @BindView(R.id.zodiac_ll)
    LinearLayout zodiacLl;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.constellation_ll)
    LinearLayout constellationLl;
    /**
     * The z-prefixed rows hold partner preferences. getSpouseSucc fills them and their listeners
     * send changes through mPresenter.addSpouse instead of sendChange.
     */
    @BindView(R.id.z_gender)
    TextView zGender;
    @BindView(R.id.z_gender_ll)
    LinearLayout zGenderLl;
    @BindView(R.id.z_age)
    TextView zAge;
    @BindView(R.id.z_age_ll)
    LinearLayout zAgeLl;
    @BindView(R.id.z_height)
    TextView zHeight;
    @BindView(R.id.z_height_ll)
    LinearLayout zHeightLl;
    @BindView(R.id.z_zodiac)
    TextView zZodiac;
    @BindView(R.id.z_zodiac_ll)
    LinearLayout zZodiacLl;
    @BindView(R.id.z_education)
    TextView zEducation;
    @BindView(R.id.z_education_ll)
    LinearLayout zEducationLl;
    @BindView(R.id.z_now_city)
    TextView zNowCity;
    @BindView(R.id.z_now_city_ll)
    LinearLayout zNowCityLl;
    @BindView(R.id.z_home_city)
    TextView zHomeCity;
    @BindView(R.id.z_home_city_ll)
    LinearLayout zHomeCityLl;
    @BindView(R.id.z_emotional_state)
    TextView zEmotionalState;
    @BindView(R.id.z_emotional_state_ll)
    LinearLayout zEmotionalStateLl;
    @BindView(R.id.z_pets)
    TextView zPets;
    @BindView(R.id.z_pets_ll)
    LinearLayout zPetsLl;
    @BindView(R.id.z_smoke)
    TextView zSmoke;
    @BindView(R.id.z_smoke_ll)
    LinearLayout zSmokeLl;
    @BindView(R.id.z_drink)
    TextView zDrink;
    @BindView(R.id.z_drink_ll)
    LinearLayout zDrinkLl;
    @BindView(R.id.z_blood_type)
    TextView zBloodType;
    @BindView(R.id.z_blood_type_ll)
    LinearLayout zBloodTypeLl;
    @BindView(R.id.z_constellation)
    TextView zConstellation;
    @BindView(R.id.z_constellation_ll)
    LinearLayout zConstellationLl;
    @BindView(R.id.z_game_live)
    TextView zGameLive;
    @BindView(R.id.z_game_live_ll)
    LinearLayout zGameLiveLl;
    @BindView(R.id.z_like_games)
    TextView zLikeGames;
    @BindView(R.id.z_like_games_ll)
    LinearLayout zLikeGamesLl;
    /**
     * Toggle text for the zeouLl block; its click listener hides or shows the block and switches
     * this label between "展开 + " and "展开 - " to match.
     */
    @BindView(R.id.show_zeou)
    TextView showZeou;

    /**
     * Own profile taken from the intent extra "dto" in initMyView. uploadFileSucc updates its
     * headImage so a later tap on the avatar browses the new picture; the other edits only change
     * the labels and leave it as it was.
     */
    private GetUserDTO dto;
    /**
     * Multipart parts built in onActivityResult for the avatar upload and handed to
     * mPresenter.uploadFile.
     */
    private List<MultipartBody.Part> multipartFile;
    /**
     * Image file chosen for the avatar: the compressed, cropped or original path of the picked
     * media, in that order of preference.
     */
    private File file;
    /**
     * Request code for the tag editor started from userTagLl. onActivityResult tells it apart from
     * PictureConfig.CHOOSE_REQUEST, so the two codes have to stay different.
     */
    private static final int GETUSERTAG = 4398;

    /**
     * One divider style shared by every OptionPicker and DoublePicker on this screen; initMyView
     * builds it, so the listeners that use it must not run before initMyView.
     */
    private WheelView.DividerConfig dividerConfig;
    /**
     * Container for the partner-preference rows, shown or hidden by showZeou.
     */
    @BindView(R.id.zeou_ll)
    LinearLayout zeouLl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to ChangeUserModule and injects
        // mPresenter, which initMyData and every edit listener call.
        DaggerChangeUserComponent
                .builder()
                .appComponent(appComponent)
                .changeUserModule(new ChangeUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        // Layout whose view ids match the @BindView fields above.
        return R.layout.act_changeuser;
    }

    @Override
    public void initMyView() {
        // Right-hand top bar icon; initListeners wires it to allShare.
        getTopBar().setIv_right(R.mipmap.xiehou_right);

        // The cast expects a serialized GetUserDTO under "dto". The method reads it straight away
        // with no null check, so the extra must be present when the activity is started.
        dto = (GetUserDTO) getIntent().getSerializableExtra("dto");
        // Loads the stored avatar path into head; uploadFileSucc makes the same call with the new
        // path after an upload.
        MyUtils.getZhanWeiTu(getmContext(), dto.getHeadImage(), head, 1);

        nickName.setText(dto.getNickName());
        // Keeps only the text before the first space. A value with a time part such as "yyyy-MM-dd
        // HH:mm:ss" shows as "yyyy-MM-dd", and a value with no space is shown whole.
        birthday.setText(dto.getBirthday().contains(" ") ? dto.getBirthday().substring(0, dto.getBirthday().indexOf(" ")) : dto.getBirthday());
        // Gender codes: "1" shows 女 and "2" shows 男. Any other value leaves the label blank.
        // getSpouseSucc and the partner gender picker use the same two codes.
        gender.setText(dto.getGender().equals("1") ? "女" : dto.getGender().equals("2") ? "男" : "");
        // The unit is appended for display only, here and after a pick; the height picker sends
        // its option text unchanged.
        height.setText(dto.getHeight() + "cm");
        // Province, city and region are joined with single spaces, the same format the nowCity
        // address picker writes after a pick.
        nowCity.setText(dto.getNowProvince() + " " + dto.getNowCity() + " " + dto.getNowRegion());
        // An empty or null part becomes "", but both separating spaces stay. With all three parts
        // empty, the label holds just two spaces instead of "null" text.
        homeCity.setText((TextUtils.isEmpty(dto.getHomeProvince()) ? "" : dto.getHomeProvince()) + " " + (TextUtils.isEmpty(dto.getHomeCity()) ? "" : dto.getHomeCity()) + " " + (TextUtils.isEmpty(dto.getHomeRegion()) ? "" : dto.getHomeRegion()));
        // Game and rank lists are turned into text by the MyUtils helpers; getSpouseSucc uses the
        // same helpers for the partner rows.
        likeGames.setText(MyUtils.gameNameToString(dto.getGames()));
        gameLive.setText(MyUtils.rankNameToString(dto.getGamelives()));
        // Tags are shown as the raw cutographs string, the same form the tag editor hands back in
        // onActivityResult.
        userTag.setText(dto.getCutographs());
        bloodType.setText(dto.getBloodType());
        zodiac.setText(dto.getZodiac());
        education.setText(dto.getEducation());
        pets.setText(dto.getPets());
        drink.setText(dto.getDrink());
        smoke.setText(dto.getSmoke());
        emotionalState.setText(dto.getEmotionalState());
        constellation.setText(dto.getConstellation());

        // The divider colour comes from the same pick_color resource the pickers use for their
        // text and buttons.
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        // An alpha of 140 out of 255 makes the divider about 55 percent opaque.
        dividerConfig.setAlpha(140);
        // A ratio of 1/8 gives 0.125, the value handed to the wheel's divider setting.
        dividerConfig.setRatio((float) (1.0 / 8.0));
    }

    @Override
    public void initListeners() {
        // throttleClick, a MyUtils helper, wraps the click in a MyClickObServable; fast repeated
        // taps on the avatar are passed through that helper rather than a plain OnClickListener.
        MyUtils.throttleClick(head, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                List<Rect> lists = new ArrayList<>();
                // The bounds list is parallel to the image list on the next line: one Rect for the
                // one image at index 0.
                lists.add(JMatrixUtil.getDrawableBoundsInView(head));
                // Prefixes the stored relative path with APP.getImgBaseUrl() to form a full URL,
                // and opens the browser at index 0 of a one-item list.
                JBrowseImgActivity.start(getmContext(), new ArrayList<String>(Arrays.asList(new String[]{APP.getImgBaseUrl() + dto.getHeadImage()})), 0, lists);

            }
        });
        // A long press picks a new avatar; onActivityResult uploads it (CHOOSE_REQUEST).
        head.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Single-image gallery with camera allowed, a forced 1:1 crop, compression on and
                // GIFs off. The result comes back to onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(getmActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // Returning true reports the long press as handled.
                return true;
            }
        });
        // Throttled top-bar action that calls allShare.
        MyUtils.throttleClick(getTopBar().getIv_right(), new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                allShare();
            }
        });
        showZeou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two states on each tap; the label is updated together with the
                // visibility so the two stay in step.
                if (zeouLl.getVisibility() == View.VISIBLE) {
                    zeouLl.setVisibility(View.GONE);
                    showZeou.setText("展开 + ");
                } else {
                    zeouLl.setVisibility(View.VISIBLE);
                    showZeou.setText("展开 - ");
                }
            }
        });
        MyUtils.throttleClick(nickNameLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Nickname editor. Cancel closes it, and confirm checks the text before anything
                // is sent.
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getmContext());
                builder.setTitle("修改昵称")
                        .setPlaceholder("在此输入您的昵称")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            String content = builder.getEditText().getText().toString();
                            // The length is measured with MyUtils.getTextLength and compared with
                            // 16. Anything longer shows a toast and leaves the dialog open, so the
                            // user can shorten the text.
                            if (MyUtils.getTextLength(content) > 16) {
                                MyUtils.showToast(getmContext(), "昵称不得超过8个字符");
                            } else if (TextUtils.isEmpty(content)) {
                                // Empty input just closes the dialog; no request is sent and the
                                // old nickname stays on screen.
                                dialog.dismiss();
                            } else {
                                // Starts from the token map and adds only nickName; sendChange
                                // signs it afterwards.
                                Map<String, String> map = MyUtils.getTokenMap();
                                map.put("nickName", content);
                                // The request is sent first, then the dialog closes and the label
                                // shows the new name. The label is set without waiting for the
                                // server's answer.
                                sendChange(map);
                                dialog.dismiss();
                                nickName.setText(content);
                            }
                        }).create().show();
            }
        });
        MyUtils.throttleClick(birthdayLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // 获取 16年前 的 年月日数据
                Calendar calendar = Calendar.getInstance();
                // 将当前的时间存储到calendar之中
                calendar.setTime(new Date());
                // 当前年 - 16 = 过去16年前的年份
                calendar.add(Calendar.YEAR, -16);
                // Birthday picker limited to dates from 1900-1-1 up to that latest allowed day.
                DatePicker picker = new DatePicker(getmActivity());
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTitleText("选择生日");
                picker.setTopPadding(ConvertUtils.toPx(getmContext(), 10));
                picker.setRangeStart(1900, 1, 1);//开始时间

                // Calendar.MONTH counts from 0, while the picker's range counts months from 1,
                // hence the +1. For example, a month value of 2 becomes 3.
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));//结束时间
                picker.setSelectedItem(2000, 1, 1);
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Builds the label from the picker's year, month and day strings joined
                        // with "-".
                        birthday.setText(year + "-" + month + "-" + day);
                        // HoroScope.oneDay gets the three strings joined without separators and
                        // returns a comma-separated pair. Element 0 fills zodiac and element 1
                        // fills constellation, and both are sent with the birthday.
                        String[] split = HoroScope.oneDay(year + month + day).split(",");
                        zodiac.setText(split[0]);
                        constellation.setText(split[1]);
                        Map<String, String> map = MyUtils.getTokenMap();
                        // The birthday value is read back from the label just set, so the request
                        // carries exactly the displayed "year-month-day" text.
                        map.put("birthday", birthday.getText().toString());
                        map.put("zodiac", split[0]);
                        map.put("constellation", split[1]);
                        // One request carries all three derived fields, so the birthday, zodiac
                        // and constellation are updated together.
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(heightLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Height options are Global.getHighData() without its two "不限" ends (one's own
                // height has no "no limit"); the picked text is sent as is.
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getHighData().subList(1, Global.getHighData().size() - 1));
                picker.setCanceledOnTouchOutside(true);

                // The same pick_color styling block appears in every option picker below. Colours,
                // divider, line spacing, text size and padding are kept identical so the pickers
                // look the same.
                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                // Shared divider style built in initMyView.
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                // Default wheel row for height; it must be a valid index into
                // the list above.
                picker.setSelectedIndex(40);
                picker.setTitleText("选择身高");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        height.setText(option + "cm");
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("height", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        // Home-town and current-city rows share this address flow; only the label and the three
        // map keys differ.
        MyUtils.throttleClick(nowCityLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The false second argument here, against true in the partner city rows, is the
                // one difference between the own and partner address pickers; the partner
                // callbacks must also handle "全部" entries.
                AddressPickTask task = new AddressPickTask(getmActivity(), false);
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        // If the address data cannot be loaded, a toast is shown and nothing is
                        // sent.
                        MyUtils.showToast(getmContext(), "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Builds the same space-separated label format that initMyView writes, so
                        // a pick and a reload look alike.
                        StringBuffer c = new StringBuffer();
                        c.append(province.getAreaName());
                        c.append(" ");
                        c.append(city.getAreaName());
                        c.append(" ");
                        c.append(county.getAreaName());
                        nowCity.setText(c.toString());
                        // All three levels are sent together in one signed request.
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("nowProvince", province.getAreaName());
                        map.put("nowCity", city.getAreaName());
                        map.put("nowRegion", county.getAreaName());
                        sendChange(map);
                    }
                });
                task.execute();
            }
        });
        MyUtils.throttleClick(homeCityLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Same flow as the current-city row, written to homeCity and the home* keys.
                AddressPickTask task = new AddressPickTask(getmActivity(), false);
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        MyUtils.showToast(getmContext(), "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        StringBuffer c = new StringBuffer();
                        c.append(province.getAreaName());
                        c.append(" ");
                        c.append(city.getAreaName());
                        c.append(" ");
                        c.append(county.getAreaName());
                        // Same space-separated label format as initMyView uses for home city.
                        homeCity.setText(c.toString());
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("homeProvince", province.getAreaName());
                        map.put("homeCity", city.getAreaName());
                        map.put("homeRegion", county.getAreaName());
                        sendChange(map);
                    }
                });
                task.execute();
            }
        });
        MyUtils.throttleClick(likeGamesLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // A new dialog is built on each tap, unlike the partner dialogs below, which are
                // kept in fields. The false flag sets it apart from the partner games dialog,
                // which passes true.
                MultipleDialog g = new MultipleDialog(getmContext(), Global.getGetGameDTOS(), false) {
                    @Override
                    public void onOkClick(String selectContent, String selectId) {
                        // The label shows the selected names, while the request carries the
                        // matching ids.
                        likeGames.setText(selectContent);
                        Map<String, String> map = MyUtils.getTokenMap();
                        // The ids string from the dialog is sent unchanged under likeGames.
                        map.put("likeGames", selectId);
                        sendChange(map);
                    }
                };
                g.show();
            }
        });
        MyUtils.throttleClick(gameLiveLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The wheel shows the rank names in the order of Global.getGetGameRankDTOS(), so a
                // wheel position is also an index into that list.
                List<String> sl = new ArrayList<>();
                // The loop variable dto hides the profile field inside the loop; only the rank
                // list is read here.
                for (GetGameRankDTO dto : Global.getGetGameRankDTOS()) {
                    sl.add(dto.getGameRankName());
                }
                OptionPicker picker = new OptionPicker(getmActivity(), sl);
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setSelectedIndex(40);
                picker.setTitleText("选择游戏水平");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // The label shows the rank name, but the request carries the rank id.
                        gameLive.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        // Turns the picked position back into a rank id through the same global
                        // list that built the names. If the list changes between building the
                        // wheel and picking, the two would no longer match.
                        map.put("gameLive", Global.getGetGameRankDTOS().get(position).getGameRankId());
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(userTagLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Opens the tag editor in edit mode. Its "cutographs" result is handled under
                // GETUSERTAG in onActivityResult.
                Intent intent = new Intent(getmContext(), ChangeUserFourActivity.class);
                intent.putExtra("isChange", true);
                startActivityForResult(intent, GETUSERTAG);
            }
        });
        MyUtils.throttleClick(emotionalStateLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Emotional state options come from Global.getEmotionalState(). The picked text is
                // shown and sent unchanged, with no id lookup.
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getEmotionalState());
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setTitleText("选择情感");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // Label and request value are the same option string.
                        emotionalState.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("emotionalState", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(bloodTypeLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Blood type follows the same pattern: the option text is both the label and the
                // bloodType value.
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getBloodType());
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setTitleText("选择血型");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        bloodType.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("bloodType", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(educationLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Education options come from Global.getEducation(), the same source the partner
                // education dialog uses.
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getEducation());
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setTitleText("选择学历");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        education.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("education", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(petsLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Pets, smoke and drink use the same picker shape as above, each sending its
                // option text under its own key.
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getPets());
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setTitleText("请选择");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // Label and request value are the same option string.
                        pets.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("pets", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(smokeLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getSmoke());
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setTitleText("请选择");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // Label and request value are the same option string.
                        smoke.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("smoke", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(drinkLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                OptionPicker picker = new OptionPicker(getmActivity(), Global.getDrink());
                picker.setCanceledOnTouchOutside(true);

                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);

                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setTitleText("请选择");
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // Label and request value are the same option string.
                        drink.setText(option);
                        Map<String, String> map = MyUtils.getTokenMap();
                        map.put("drink", option);
                        sendChange(map);
                    }
                });
                picker.show();
            }
        });

        MyUtils.throttleClick(zGenderLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The order 不限, 女, 男 matters: the switch below maps positions 0, 1 and 2 to "",
                // "1" and "2".
                OptionPicker sexPicker = new OptionPicker(getmActivity(), new String[]{
                        "不限", "女", "男"
                });
                sexPicker.setCanceledOnTouchOutside(true);

                sexPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                sexPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                sexPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                sexPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                sexPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                sexPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                sexPicker.setDividerConfig(dividerConfig);

                sexPicker.setLineSpaceMultiplier(2.2f);
                sexPicker.setTextSize(15);
                sexPicker.setTitleText("选择性别");
                sexPicker.setContentPadding(10, 8);
                sexPicker.setUseWeight(true);
                sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        Map<String, String> map = MyUtils.getTokenMap();
                        // Position 0 sends an empty gender, which stands for no preference.
                        // Positions 1 and 2 send the same codes that initMyView and getSpouseSucc
                        // decode.
                        switch (position) {
                            case 0:
                                zGender.setText("不限");
                                map.put("gender", "");
                                break;
                            case 1:
                                zGender.setText("女");
                                map.put("gender", "1");
                                break;
                            case 2:
                                zGender.setText("男");
                                map.put("gender", "2");
                                break;
                        }
                        // Partner changes go straight to addSpouse with the token map as built; no
                        // sign entry is added here, unlike sendChange.
                        mPresenter.addSpouse(map);
                    }
                });
                sexPicker.show();
            }
        });


        MyUtils.throttleClick(zAgeLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                String firstLabel = "", secondLabel = "";
                // Both wheels use the same Global.getAgeData() list, so an index means the same
                // age on either side.
                DoublePicker likeAgePicker = new DoublePicker(getmActivity(), Global.getAgeData(), Global.getAgeData());
                likeAgePicker.setCanceledOnTouchOutside(true);

                likeAgePicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeAgePicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeAgePicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeAgePicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeAgePicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                likeAgePicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeAgePicker.setDividerConfig(dividerConfig);


                likeAgePicker.setCancelText("取消");
                likeAgePicker.setLineSpaceMultiplier(2.2f);
                likeAgePicker.setTextSize(15);
                likeAgePicker.setTitleText("选择年龄");
                likeAgePicker.setContentPadding(10, 8);
                likeAgePicker.setUseWeight(true);
                // The first wheel's label is "--", shown between the minimum and maximum wheels.
                likeAgePicker.setFirstLabel(firstLabel, "--");
                likeAgePicker.setSecondLabel(secondLabel, "");

                // The picker opens on index 9 for the minimum and index 19 for the maximum of the
                // age list.
                likeAgePicker.setSelectedIndex(9, 19);
                likeAgePicker.setOnPickListener(new DoublePicker.OnPickListener() {
                    @Override
                    public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                        Map<String, String> map = MyUtils.getTokenMap();
                        // When both sides are 不限, both bounds are cleared with empty strings and
                        // the label reads 不限.
                        if (Global.getAgeData().get(selectedFirstIndex).equals("不限") && Global.getAgeData().get(selectedSecondIndex).equals("不限")) {
                            zAge.setText("不限");
                            map.put("minAge", "");
                            map.put("maxAge", "");
                            mPresenter.addSpouse(map);
                        } else if (selectedSecondIndex < selectedFirstIndex && selectedSecondIndex != 0) {
                            MyUtils.showLog("selectedFirstIndex=" + selectedFirstIndex);
                            MyUtils.showLog("selectedSecondIndex=" + selectedSecondIndex);
                            MyUtils.showToast(getmContext(), "最大年龄不得小于最小年龄");
                        } else {
                            // Each side that is 不限 becomes "", and any other side sends its list
                            // text as it is.
                            map.put("minAge", Global.getAgeData().get(selectedFirstIndex).equals("不限") ? "" : Global.getAgeData().get(selectedFirstIndex));
                            map.put("maxAge", Global.getAgeData().get(selectedSecondIndex).equals("不限") ? "" : Global.getAgeData().get(selectedSecondIndex));

                            if (TextUtils.equals(Global.getAgeData().get(selectedFirstIndex), "不限") && TextUtils.equals(Global.getAgeData().get(selectedSecondIndex), "不限")) {
                                zAge.setText("不限");

                            } else if (TextUtils.equals(Global.getAgeData().get(selectedFirstIndex), "不限")) {
                                // With only the minimum open, the label reads "不限 - N岁".
                                zAge.setText("不限 - " + Global.getAgeData().get(selectedSecondIndex) + "岁");

                            } else if (TextUtils.equals(Global.getAgeData().get(selectedSecondIndex), "不限")) {
                                // With only the maximum open, the label reads "N岁 - 不限".
                                zAge.setText(Global.getAgeData().get(selectedFirstIndex) + "岁 - 不限");

                            } else {
                                // Both set: for example, ages 20 and 30 read "20岁 - 30岁".
                                zAge.setText(Global.getAgeData().get(selectedFirstIndex) + "岁 - " + Global.getAgeData().get(selectedSecondIndex) + "岁");
                            }
                            mPresenter.addSpouse(map);
                        }
                    }
                });
                likeAgePicker.show();
                // The cancel button is replaced after show(). Tapping it only dismisses the
                // picker, and no request is sent.
                likeAgePicker.getCancelButton().setOnClickListener(v -> {
                    likeAgePicker.dismiss();
                });
            }
        });

        MyUtils.throttleClick(zHeightLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                String firstLabel = "", secondLabel = "";
                // Unlike the own-height picker, both wheels keep the full height list, including
                // its "不限" ends, so either bound can be left open.
                DoublePicker likeHighPicker = new DoublePicker(getmActivity(), Global.getHighData(), Global.getHighData());
                likeHighPicker.setCanceledOnTouchOutside(true);

                likeHighPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeHighPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeHighPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeHighPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeHighPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                likeHighPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                likeHighPicker.setDividerConfig(dividerConfig);

                likeHighPicker.setCancelText("取消");
                likeHighPicker.setLineSpaceMultiplier(2.2f);
                likeHighPicker.setTextSize(15);
                likeHighPicker.setTitleText("选择身高");
                likeHighPicker.setContentPadding(10, 8);
                likeHighPicker.setUseWeight(true);
                likeHighPicker.setFirstLabel(firstLabel, "--");
                likeHighPicker.setSecondLabel(secondLabel, "");

                // Opens on index 30 for the minimum and 40 for the maximum.
                likeHighPicker.setSelectedIndex(30, 40);
                likeHighPicker.setOnPickListener((selectedFirstIndex, selectedSecondIndex) -> {
                    Map<String, String> map = MyUtils.getTokenMap();

                    // When both sides are 不限, both height bounds are cleared and the label reads
                    // 不限.
                    if (Global.getHighData().get(selectedFirstIndex).equals("不限")
                            && Global.getHighData().get(selectedSecondIndex).equals("不限")) {
                        zHeight.setText("不限");
                        map.put("minHeight", "");
                        map.put("maxHeight", "");
                        mPresenter.addSpouse(map);

                    } else if (selectedSecondIndex < selectedFirstIndex && selectedSecondIndex != 0) {
                        // Same rule as the age picker: a maximum index below the minimum index is
                        // refused unless the maximum index is 0, and nothing is sent.
                        MyUtils.showToast(getmContext(), "最大身高不得小于最小身高");
                    } else {
                        // Each side that is 不限 becomes "". For example, the defaults 30 and 40
                        // send the values at those two indexes.
                        map.put("minHeight", Global.getHighData().get(selectedFirstIndex).equals("不限") ? "" : Global.getHighData().get(selectedFirstIndex));
                        map.put("maxHeight", Global.getHighData().get(selectedSecondIndex).equals("不限") ? "" : Global.getHighData().get(selectedSecondIndex));
                        // The request is sent before the label is set, but both happen in the same
                        // callback, so the order does not matter to the user.
                        mPresenter.addSpouse(map);

                        if (TextUtils.equals(Global.getHighData().get(selectedFirstIndex), "不限"
                        ) && TextUtils.equals(Global.getHighData().get(selectedSecondIndex), "不限")) {
                            zHeight.setText("不限");
                        } else if (TextUtils.equals(Global.getHighData().get(selectedFirstIndex), "不限")) {
                            // One open bound reads "不限 - Ncm" or "Ncm - 不限"; two set bounds read
                            // "Ncm - Mcm".
                            zHeight.setText("不限 - " + Global.getHighData().get(selectedSecondIndex) + "cm");
                        } else if (TextUtils.equals(Global.getHighData().get(selectedSecondIndex), "不限")) {
                            zHeight.setText(Global.getHighData().get(selectedFirstIndex) + "cm - 不限");
                        } else {
                            zHeight.setText(Global.getHighData().get(selectedFirstIndex) + "cm - " + Global.getHighData().get(selectedSecondIndex) + "cm");
                        }
                    }
                });
                likeHighPicker.show();
                likeHighPicker.getCancelButton().setOnClickListener(v -> {
                    likeHighPicker.dismiss();
                });
            }
        });
        MyUtils.throttleClick(zNowCityLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The true flag marks the partner version of the address picker. Its levels may
                // come back as "全部", which the callback below treats as no choice.
                AddressPickTask task = new AddressPickTask(getmActivity(), true);
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        MyUtils.showToast(getmContext(), "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        Map<String, String> map = MyUtils.getTokenMap();
                        StringBuffer c = new StringBuffer();
                        // A province of 全部 shows as 不限 and sends an empty nowProvince. Any other
                        // province is shown and sent by name.
                        if (TextUtils.equals(province.getAreaName(), "全部")) {
                            c.append("不限");
                            map.put("nowProvince", "");
                        } else {
                            c.append(province.getAreaName());
                            map.put("nowProvince", province.getAreaName());
                        }
                        // A city or region of 全部 sends an empty value and adds nothing to the
                        // label, so picking 全部 at every level shows just 不限.
                        if (TextUtils.equals(city.getAreaName(), "全部")) {
                            map.put("nowCity", "");
                        } else {
                            c.append(city.getAreaName());
                            map.put("nowCity", city.getAreaName());
                        }
                        if (TextUtils.equals(county.getAreaName(), "全部")) {
                            map.put("nowRegion", "");
                        } else {
                            c.append(county.getAreaName());
                            map.put("nowRegion", county.getAreaName());
                        }
                        // The parts are joined without spaces, matching the format getSpouseSucc
                        // uses for this row.
                        zNowCity.setText(c.toString());
                        mPresenter.addSpouse(map);

                    }
                });
                task.execute();
            }
        });
        MyUtils.throttleClick(zHomeCityLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Same flow as the partner current-city row, written to zHomeCity and the home*
                // keys.
                AddressPickTask task = new AddressPickTask(getmActivity(), true);
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        MyUtils.showToast(getmContext(), "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        Map<String, String> map = MyUtils.getTokenMap();
                        StringBuffer c = new StringBuffer();
                        // 全部 at the province level shows as 不限 and sends an empty homeProvince.
                        if (TextUtils.equals(province.getAreaName(), "全部")) {
                            map.put("homeProvince", "");
                            c.append("不限");
                        } else {
                            c.append(province.getAreaName());
                            map.put("homeProvince", province.getAreaName());
                        }
                        if (TextUtils.equals(city.getAreaName(), "全部")) {
                            map.put("homeCity", "");
                        } else {
                            c.append(city.getAreaName());
                            map.put("homeCity", city.getAreaName());
                        }
                        if (TextUtils.equals(county.getAreaName(), "全部")) {
                            map.put("homeRegion", "");
                        } else {
                            c.append(county.getAreaName());
                            map.put("homeRegion", county.getAreaName());
                        }

                        // Joined without spaces, matching getSpouseSucc's home-city label.
                        zHomeCity.setText(c.toString());
                        mPresenter.addSpouse(map);
                    }
                });
                task.execute();
            }
        });
        MyUtils.throttleClick(zLikeGamesLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Each partner dialog is created on the first tap and kept in its field, so later
                // taps reopen the same MultipleDialog object.
                if (zLikeGamesDialog == null) {
                    zLikeGamesDialog = new MultipleDialog(getmContext(), Global.getGetGameDTOS(), true) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            // A selection of "全部" shows as 不限, while selectId is sent as the
                            // dialog returns it.
                            zLikeGames.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            map.put("likeGames", selectId);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zLikeGamesDialog.show();
            }
        });
        MyUtils.throttleClick(zGameLiveLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zGameLiveDialog == null) {
                    // Built from the game rank list; the selected ids are sent under gameLive with
                    // no 全部 mapping.
                    zGameLiveDialog = new MultipleDialog(getmContext(), Global.getGetGameRankDTOS()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zGameLive.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            map.put("gameLive", selectId);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zGameLiveDialog.show();
            }
        });
        MyUtils.throttleClick(zEmotionalStateLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zEmotionalDialog == null) {
                    // From here on, the partner dialogs are built from plain string lists. "全部"
                    // shows as 不限 and is sent as "", and any other selection is shown and sent as
                    // the same text.
                    zEmotionalDialog = new MultipleDialog(getmContext(), Global.getEmotionalState()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zEmotionalState.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // "全部" becomes an empty emotionalState, meaning no preference.
                            map.put("emotionalState", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zEmotionalDialog.show();
            }
        });
        MyUtils.throttleClick(zBloodTypeLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zBloodTypeDialog == null) {
                    zBloodTypeDialog = new MultipleDialog(getmContext(), Global.getBloodType()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zBloodType.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // "全部" becomes an empty bloodType; any other selection is sent as its
                            // text.
                            map.put("bloodType", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zBloodTypeDialog.show();
            }
        });
        MyUtils.throttleClick(zConstellationLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zConstellationDialog == null) {
                    zConstellationDialog = new MultipleDialog(getmContext(), Global.getConstellation()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zConstellation.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // Same 全部-to-empty rule, applied to constellation.
                            map.put("constellation", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zConstellationDialog.show();
            }
        });
        MyUtils.throttleClick(zZodiacLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zZodiacDialog == null) {
                    zZodiacDialog = new MultipleDialog(getmContext(), Global.getZodiac()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zZodiac.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // Same 全部-to-empty rule, applied to zodiac.
                            map.put("zodiac", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zZodiacDialog.show();
            }
        });
        MyUtils.throttleClick(zEducationLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zEducationDialog == null) {
                    zEducationDialog = new MultipleDialog(getmContext(), Global.getEducation()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zEducation.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // Same 全部-to-empty rule, applied to education.
                            map.put("education", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zEducationDialog.show();
            }
        });
        MyUtils.throttleClick(zPetsLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zPetsDialog == null) {
                    zPetsDialog = new MultipleDialog(getmContext(), Global.getPets()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zPets.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // Same 全部-to-empty rule, applied to pets.
                            map.put("pets", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zPetsDialog.show();
            }
        });
        MyUtils.throttleClick(zSmokeLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zSmokeDialog == null) {
                    zSmokeDialog = new MultipleDialog(getmContext(), Global.getSmoke()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zSmoke.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // Same 全部-to-empty rule, applied to smoke.
                            map.put("smoke", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zSmokeDialog.show();
            }
        });
        MyUtils.throttleClick(zDrinkLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (zDrinkDialog == null) {
                    zDrinkDialog = new MultipleDialog(getmContext(), Global.getDrink()) {
                        @Override
                        public void onOkClick(String selectContent, String selectId) {
                            Map<String, String> map = MyUtils.getTokenMap();
                            zDrink.setText(selectContent.equals("全部") ? "不限" : selectContent);
                            // Same 全部-to-empty rule, applied to drink.
                            map.put("drink", selectContent.equals("全部") ? "" : selectContent);
                            mPresenter.addSpouse(map);
                        }
                    };
                }
                zDrinkDialog.show();
            }
        });
    }

    @Override
    public void initMyData() {
        // Requests the saved partner preferences; the answer arrives in getSpouseSucc, which fills
        // the z-rows.
        mPresenter.getSpouse();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so backing out of the tag editor or the
        // image picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GETUSERTAG:
                    // The tag editor's "cutographs" extra is shown and then sent as a signed
                    // change.
                    userTag.setText(data.getStringExtra("cutographs"));
                    Map<String, String> userTagMap = MyUtils.getTokenMap();
                    userTagMap.put("cutographs", data.getStringExtra("cutographs"));
                    sendChange(userTagMap);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // The selection mode is single, so the first element of the result is the one
                    // picked image.
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                    // Takes the compressed file first, then the cropped one, then the original
                    // path.
                    if (media.isCompressed()) {
                        file = new File(media.getCompressPath());
                    } else {
                        if (media.isCut()) {
                            file = new File(media.getCutPath());
                        } else {
                            file = new File(media.getPath());
                        }
                    }
                    // The sign is computed from a map holding only type "0". It matches the plain
                    // form fields; the file part is not part of the signed data.
                    Map<String, String> m = new HashMap<>();
                    m.put("type", "0");
                    // The form carries type and sign as text parts, followed by the file part.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "0").addFormDataPart("sign", MyUtils.getSign(m));
                    // The file body is sent as "multipart/form-data" under the file's own name.
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), body);
                    // The built parts are stored in the field and passed to the presenter. The
                    // upload's answer comes back through uploadFileSucc.
                    multipartFile = builder.build().parts();
                    mPresenter.uploadFile(multipartFile);
                    break;
            }
        }

    }

    /**
     * Second step of an avatar change: shows the uploaded picture, keeps its path in dto for the
     * browser, and sends it as headImage through a signed change.
     */
    @Override
    public void uploadFileSucc(String url) {
        MyUtils.getZhanWeiTu(getmContext(), url, head, 1);
        dto.setHeadImage(url);
        Map<String, String> map = MyUtils.getTokenMap();
        map.put("headImage", url);
        sendChange(map);
    }

    /**
     * Adds the sign computed over the map as it stands, then calls changeUser. Every field must be
     * in the map before this call, and own-profile edits all go through here.
     */
    private void sendChange(Map<String, String> map) {
        // The sign entry is added last, so it is computed over every other entry the caller put
        // in.
        map.put("sign", MyUtils.getSign(map));
        mPresenter.changeUser(map);
    }

    /**
     * Posts a ChangeUserEvent on the default EventBus for any subscriber once the presenter
     * reports a successful change.
     */
    @Override
    public void changeUserSucc() {
        EventBus.getDefault().post(new ChangeUserEvent());
    }

    /**
     * Partner dialogs created on first use by their row listeners, then reused on later taps.
     */
    private MultipleDialog zLikeGamesDialog;
    private MultipleDialog zGameLiveDialog;
    private MultipleDialog zEmotionalDialog;
    private MultipleDialog zBloodTypeDialog;
    private MultipleDialog zConstellationDialog;
    private MultipleDialog zZodiacDialog;
    private MultipleDialog zEducationDialog;
    private MultipleDialog zPetsDialog;
    private MultipleDialog zSmokeDialog;
    private MultipleDialog zDrinkDialog;

    /**
     * Fills every partner row from the saved preferences, showing 不限 for any field that is empty.
     */
    @Override
    public void getSpouseSucc(GetSpouseDTO dto) {
        // A null answer is replaced by a new GetUserSpouse object, so the same fall-backs run and
        // the getters below are not called on null.
        if (dto == null) {
            dto = new GetSpouseDTO();
        }
        zPets.setText(TextUtils.isEmpty(dto.getPets()) ? "不限" : dto.getPets());
        zEducation.setText(TextUtils.isEmpty(dto.getEducation()) ? "不限" : dto.getEducation());
        // Same gender codes as the picker: an empty value shows 不限, "1" shows 女, "2" shows 男, and
        // any other value leaves the label blank.
        zGender.setText(TextUtils.isEmpty(dto.getGender()) ? "不限" : dto.getGender().equals("1") ? "女" : dto.getGender().equals("2") ? "男" : "");
        // An empty province shows 不限; otherwise the three parts are joined without spaces, as the
        // partner address picker writes them.
        zNowCity.setText(TextUtils.isEmpty(dto.getNowProvince()) ? "不限" : dto.getNowProvince() + dto.getNowCity() + dto.getNowRegion());
        zEmotionalState.setText(TextUtils.isEmpty(dto.getEmotionalState()) ? "不限" : dto.getEmotionalState());
        zZodiac.setText(TextUtils.isEmpty(dto.getZodiac()) ? "不限" : dto.getZodiac());
        zSmoke.setText(TextUtils.isEmpty(dto.getSmoke()) ? "不限" : dto.getSmoke());
        // A null or empty rank or game list shows 不限; otherwise the names come from the MyUtils
        // helpers.
        zGameLive.setText(dto.getGamelives() == null || dto.getGamelives().size() == 0 ? "不限" : MyUtils.rankNameToString(dto.getGamelives()));
        zLikeGames.setText(dto.getGames() == null || dto.getGames().size() == 0 ? "不限" : MyUtils.gameNameToString(dto.getGames()));
        zBloodType.setText(TextUtils.isEmpty(dto.getBloodType()) ? "不限" : dto.getBloodType());
        zDrink.setText(TextUtils.isEmpty(dto.getDrink()) ? "不限" : dto.getDrink());

        // The height bounds use the same four label forms as the height picker: 不限, "不限 - Ncm",
        // "Ncm - 不限" and "Ncm - Mcm".
        if (TextUtils.isEmpty(dto.getMinHeight()) && TextUtils.isEmpty(dto.getMaxHeight())) {
            zHeight.setText("不限");
        } else if (TextUtils.isEmpty(dto.getMinHeight())) {
            zHeight.setText("不限 - " + dto.getMaxHeight() + "cm");
        } else if (TextUtils.isEmpty(dto.getMaxHeight())) {
            zHeight.setText(dto.getMinHeight() + "cm - 不限");
        } else {
            zHeight.setText(dto.getMinHeight() + "cm - " + dto.getMaxHeight() + "cm");
        }

        zConstellation.setText(TextUtils.isEmpty(dto.getConstellation()) ? "不限" : dto.getConstellation());

        // The age bounds follow the same four forms with 岁 in place of cm, so a reload shows what
        // the picker would have written.
        if (TextUtils.isEmpty(dto.getMinAge()) && TextUtils.isEmpty(dto.getMaxAge())) {
            zAge.setText("不限");
        } else if (TextUtils.isEmpty(dto.getMinAge())) {
            zAge.setText("不限 - " + dto.getMaxAge() + "岁");
        } else if (TextUtils.isEmpty(dto.getMaxAge())) {
            zAge.setText(dto.getMinAge() + "岁 - 不限");
        } else {
            zAge.setText(dto.getMinAge() + "岁 - " + dto.getMaxAge() + "岁");
        }

        // Home city follows the current-city rule: 不限 when the province is empty, otherwise the
        // three parts joined without spaces.
        zHomeCity.setText(TextUtils.isEmpty(dto.getHomeProvince()) ? "不限" : dto.getHomeProvince() + dto.getHomeCity() + dto.getHomeRegion());

    }

}
