/*
 * Runs a filterable, paged user search screen. Each filter control opens a picker or a checkable
 * dialog, stores its choice in a String field and a label, resets pageNumber to 1 and calls
 * getUserList. getUserList packs every filter field, the token and the page into a signed map for
 * the presenter, while the refresh layout reloads page 1 or requests the next page. Multi-choice
 * dialogs keep their checked positions in int arrays, so a reopened dialog shows the last
 * confirmed choice. Tapping a row's like control stores that user id in clkId and calls the
 * presenter, and addLikesSucc then updates that row's relation.
 */
package com.renrerio.tiyo.activity.search;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.utils.AddressPickTask;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Plugs into MvpBaseActivity through overridden hooks: setContentView supplies the layout,
 * initMyView and initListeners wire the views, initMyData starts the first load, and addLikesSucc
 * finishes a like on the list.
 */
public class SearchActivityBeiFen extends MvpBaseActivity<SearchPresenter> {
    /**
     * Pull-to-refresh and load-more both end in getUserList; the listener set in initListeners
     * only changes pageNumber before calling it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.tv1)
    TextView tv1;//性别
    @BindView(R.id.tv2)
    TextView tv2;//年龄
    @BindView(R.id.tv3)
    TextView tv3;//爱玩游戏
    @BindView(R.id.tv4)
    TextView tv4;//身高
    @BindView(R.id.tv5)
    TextView tv5;//地点
    @BindView(R.id.tv6)
    TextView tv6;//游戏水平
    /**
     * Tapping this reveals hLl and tv6 and hides itself; htv10 does the reverse.
     */
    @BindView(R.id.show_high_tv)
    TextView showHighTv;
    @BindView(R.id.h_ll)
    LinearLayout hLl;
    @BindView(R.id.htv1)
    TextView htv1;
    @BindView(R.id.htv2)
    TextView htv2;
    @BindView(R.id.htv3)
    TextView htv3;
    @BindView(R.id.htv4)
    TextView htv4;
    @BindView(R.id.htv5)
    TextView htv5;
    @BindView(R.id.htv6)
    TextView htv6;
    @BindView(R.id.htv7)
    TextView htv7;
    @BindView(R.id.htv8)
    TextView htv8;
    @BindView(R.id.htv9)
    TextView htv9;
    @BindView(R.id.htv10)
    TextView htv10;
    /**
     * Injected row adapter; addLikesSucc searches and edits its data list in place.
     */
    @Inject
    SearchAdapter adapter;
    /**
     * Page requested by getUserList. It is set to 1 by initMyData, by refresh and by every filter
     * change, and it goes up by one on each load-more, so a filter change always restarts from the
     * first page.
     */
    private int pageNumber;
    /**
     * User id of the row whose like action was tapped last. addLikesSucc takes no id and uses this
     * one to find the row, and a second tap before the first result arrives overwrites it.
     */
    private String clkId;
    private String gender;//性别 空:全部 1:女 2:男
    private String nowProvince;//所在省份
    private String nowCity;//所在城市
    private String nowRegion;//所在地区
    private String leftHeight;//最小身高
    private String rightHeight;//最大身高
    private String leftAge;//最小年龄
    private String rightAge;//最大年龄
    private String likeGames;//最喜欢的游戏,多个用,号隔开(显示文字)
    /**
     * Only these ids reach the request, sent under the likeGames key; likeGames itself feeds just
     * tv3's label.
     */
    private String likeGamesID;//游戏id，ID和文字一一对应
    private String gameLive;//游戏水平，显示文字
    /**
     * Likewise, gameLiveID is what getUserList sends as gameLive, while gameLive only feeds tv6's
     * label.
     */
    private String gameLiveID;//游戏水平，ID和文字一一对应
    private String emotionalState;//情感状态
    /**
     * bloodType through drink have the same form as emotionalState: comma-joined item texts taken
     * from the Global arrays, or an empty string when no filter is set.
     */
    private String bloodType;
    private String constellation;
    private String zodiac;
    /**
     * homeProvince, homeCity and homeRegion are filled by showHome in the same way showCity fills
     * nowProvince, nowCity and nowRegion.
     */
    private String homeProvince;
    private String homeCity;
    private String homeRegion;
    private String education;
    private String pets;
    private String smoke;
    private String drink;
    /**
     * Wheel divider style built once in initMyView and shared by the sex, height and age pickers,
     * so those pickers rely on initMyView having run first.
     */
    private WheelView.DividerConfig dividerConfig;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int setContentView() {
        return R.layout.act_search;
    }

    @Override
    public void initMyView() {
        adapter.setType(SearchAdapter.SEARCH);
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//线颜色
        dividerConfig.setAlpha(140);//线透明度
        dividerConfig.setRatio((float) (1.0 / 8.0));//线比率
    }

    @Override
    public void initListeners() {
        // Both callbacks end in getUserList; they differ only in what they do to pageNumber first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call so the request asks for the following page: after page 1
                // is shown, this sends pageNumber 2 with the same filters.
                pageNumber++;
                getUserList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 with the current filters.
                pageNumber = 1;
                getUserList();
            }
        });
        adapter.setListener(new SearchAdapter.SearchAdapterClickListener() {
            @Override
            public void onClick(String chatUserID, String userId, String b) {
                // Saved before the request because addLikesSucc looks the row up by this id.
                clkId = userId;
                mPresenter.addLikes(chatUserID, userId);
            }
        });
        // Shows the advanced panel and the game-level filter; filters already set keep their
        // values.
        MyUtils.throttleClick(showHighTv, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                hLl.setVisibility(View.VISIBLE);
                tv6.setVisibility(View.VISIBLE);
                showHighTv.setVisibility(View.GONE);
            }
        });
        MyUtils.throttleClick(htv10, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Hiding the panel does not clear its filters, so values set through htv1 to htv9
                // or tv6 are still sent by getUserList.
                hLl.setVisibility(View.GONE);
                tv6.setVisibility(View.GONE);
                showHighTv.setVisibility(View.VISIBLE);
            }
        });
        MyUtils.throttleClick(tv1, new MyClickObServable() {//性别
            @Override
            public void onNext(Object o) {
                showSex();
            }
        });
        MyUtils.throttleClick(tv4, new MyClickObServable() {//身高
            @Override
            public void onNext(Object o) {
                showHigh();
            }
        });
        MyUtils.throttleClick(tv2, new MyClickObServable() {//年龄
            @Override
            public void onNext(Object o) {
                showAge();
            }
        });
        MyUtils.throttleClick(tv5, new MyClickObServable() {//地点
            @Override
            public void onNext(Object o) {
                showCity();
            }
        });
        MyUtils.throttleClick(tv3, new MyClickObServable() {//爱玩游戏
            @Override
            public void onNext(Object o) {
                showGame();
            }
        });
        MyUtils.throttleClick(tv6, new MyClickObServable() {//游戏水平
            @Override
            public void onNext(Object o) {
                showGameRank();
            }
        });
        MyUtils.throttleClick(htv1, new MyClickObServable() {//情感
            @Override
            public void onNext(Object o) {
                showEmotionalState();
            }
        });
        MyUtils.throttleClick(htv2, new MyClickObServable() {//血型
            @Override
            public void onNext(Object o) {
                showBloodType();
            }
        });
        MyUtils.throttleClick(htv3, new MyClickObServable() {//星座
            @Override
            public void onNext(Object o) {
                showConstellation();
            }
        });
        MyUtils.throttleClick(htv4, new MyClickObServable() {//属相
            @Override
            public void onNext(Object o) {
                showZodiac();
            }
        });
        MyUtils.throttleClick(htv5, new MyClickObServable() {//家乡
            @Override
            public void onNext(Object o) {
                showHome();
            }
        });
        MyUtils.throttleClick(htv6, new MyClickObServable() {//学历
            @Override
            public void onNext(Object o) {
                showEducation();
            }
        });
        MyUtils.throttleClick(htv7, new MyClickObServable() {//宠物
            @Override
            public void onNext(Object o) {
                showPets();
            }
        });
        MyUtils.throttleClick(htv8, new MyClickObServable() {//吸烟
            @Override
            public void onNext(Object o) {
                showSmoke();
            }
        });
        MyUtils.throttleClick(htv9, new MyClickObServable() {//喝酒
            @Override
            public void onNext(Object o) {
                showDrink();
            }
        });
    }

    /**
     * Opens a multi-choice dialog over Global.getEmotionalState(). 全部 clears the filter and 确定
     * joins the checked texts, and either change resets to page 1 and reloads. The other
     * multi-choice methods below repeat this flow with their own field, label and index array.
     */
    private void showEmotionalState() {
        // Pre-checks the positions confirmed last time. The per-item click listener is empty, so
        // the selection is read only when an action button is pressed.
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(emotionalStateCheckIndex)
                .addItems(Global.getEmotionalState(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Clears the filter, shows 全部 on htv1 and reloads. Emptying the index array means the next
        // open starts with nothing checked.
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv1.setText("情感：全部>");
                emotionalState = "";
                pageNumber = 1;
                getUserList();
                emotionalStateCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            // With nothing checked, 确定 only closes the dialog, and the previous filter, label and
            // index array stay as they were.
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                // Reset before joining so that no text from an earlier choice is carried over.
                emotionalState = "";

                // Stored so that the next open of this dialog starts with these items checked.
                emotionalStateCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                // Joins the texts in checked order with commas: checked indexes [0, 2] over items
                // A, B, C yield "A,C", which is both sent and shown.
                for (int i = 0; i < emotionalStateCheckIndex.length; i++) {
                    if (i == 0) {
                        emotionalState = Global.getEmotionalState()[emotionalStateCheckIndex[i]];
                    } else {
                        emotionalState = emotionalState + "," + Global.getEmotionalState()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                // The label uses the same joined text, for example "情感：A,C>".
                htv1.setText("情感：" + emotionalState + ">");
                pageNumber = 1;
                getUserList();


            }
            // Closes the dialog in both branches, after any reload has already been started.
            dialog.dismiss();
        });
        // The builder is local and rebuilt on every tap, so only the index array carries state
        // between opens.
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Positions last confirmed in the emotional-state dialog; null until a first choice, then
     * replaced on 确定 or emptied by 全部.
     */
    private int[] emotionalStateCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getBloodType(), writing bloodType and htv2.
     */
    private void showBloodType() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(bloodTypeCheckIndex)
                .addItems(Global.getBloodType(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv2.setText("血型：全部>");
                bloodType = "";
                pageNumber = 1;
                getUserList();
                bloodTypeCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                bloodType = "";
                bloodTypeCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < bloodTypeCheckIndex.length; i++) {
                    if (i == 0) {
                        bloodType = Global.getBloodType()[bloodTypeCheckIndex[i]];
                    } else {
                        bloodType = bloodType + "," + Global.getBloodType()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv2.setText("血型：" + bloodType + ">");
                pageNumber = 1;
                getUserList();
            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the blood-type dialog, kept between opens.
     */
    private int[] bloodTypeCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getConstellation(), writing constellation and
     * htv3.
     */
    private void showConstellation() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(constellationCheckIndex)
                .addItems(Global.getConstellation(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv3.setText("星座：全部>");
                constellation = "";
                pageNumber = 1;
                getUserList();
                constellationCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                constellation = "";

                constellationCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < constellationCheckIndex.length; i++) {
                    if (i == 0) {
                        constellation = Global.getConstellation()[constellationCheckIndex[i]];
                    } else {
                        constellation = constellation + "," + Global.getConstellation()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv3.setText("星座：" + constellation + ">");
                pageNumber = 1;
                getUserList();


            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the constellation dialog, kept between opens.
     */
    private int[] constellationCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getZodiac(), writing zodiac and htv4.
     */
    private void showZodiac() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(zodiacCheckIndex)
                .addItems(Global.getZodiac(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv4.setText("属相：全部>");
                zodiac = "";
                pageNumber = 1;
                getUserList();
                zodiacCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                zodiac = "";

                zodiacCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < zodiacCheckIndex.length; i++) {
                    if (i == 0) {
                        zodiac = Global.getZodiac()[zodiacCheckIndex[i]];
                    } else {
                        zodiac = zodiac + "," + Global.getZodiac()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv4.setText("属相：" + zodiac + ">");
                pageNumber = 1;
                getUserList();


            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the zodiac dialog, kept between opens.
     */
    private int[] zodiacCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getEducation(), writing education and htv6.
     */
    private void showEducation() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(educationCheckIndex)
                .addItems(Global.getEducation(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv6.setText("学历：全部>");
                education = "";
                pageNumber = 1;
                getUserList();
                educationCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                education = "";

                educationCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < educationCheckIndex.length; i++) {
                    if (i == 0) {
                        education = Global.getEducation()[educationCheckIndex[i]];
                    } else {
                        education = education + "," + Global.getEducation()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv6.setText("学历：" + education + ">");
                pageNumber = 1;
                getUserList();

            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the education dialog, kept between opens.
     */
    private int[] educationCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getPets(), writing pets and htv7.
     */
    private void showPets() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(petsCheckIndex)
                .addItems(Global.getPets(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv7.setText("宠物：全部>");
                pets = "";
                pageNumber = 1;
                getUserList();
                petsCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                pets = "";

                petsCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < petsCheckIndex.length; i++) {
                    if (i == 0) {
                        pets = Global.getPets()[petsCheckIndex[i]];
                    } else {
                        pets = pets + "," + Global.getPets()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv7.setText("宠物：" + pets + ">");
                pageNumber = 1;
                getUserList();

            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the pets dialog, kept between opens.
     */
    private int[] petsCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getSmoke(), writing smoke and htv8.
     */
    private void showSmoke() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(smokeCheckIndex)
                .addItems(Global.getSmoke(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv8.setText("吸烟：全部>");
                smoke = "";
                pageNumber = 1;
                getUserList();
                smokeCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                smoke = "";

                smokeCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < smokeCheckIndex.length; i++) {
                    if (i == 0) {
                        smoke = Global.getSmoke()[smokeCheckIndex[i]];
                    } else {
                        smoke = smoke + "," + Global.getSmoke()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv8.setText("吸烟：" + smoke + ">");
                pageNumber = 1;
                getUserList();

            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the smoking dialog, kept between opens.
     */
    private int[] smokeCheckIndex;

    /**
     * Same flow as showEmotionalState, over Global.getDrink(), writing drink and htv9.
     */
    private void showDrink() {
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(drinkCheckIndex)
                .addItems(Global.getDrink(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                htv9.setText("喝酒：全部>");
                drink = "";
                pageNumber = 1;
                getUserList();
                drinkCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                drink = "";

                drinkCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                for (int i = 0; i < drinkCheckIndex.length; i++) {
                    if (i == 0) {
                        drink = Global.getDrink()[drinkCheckIndex[i]];
                    } else {
                        drink = drink + "," + Global.getDrink()[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                htv9.setText("喝酒：" + drink + ">");
                pageNumber = 1;
                getUserList();

            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Checked positions for the drinking dialog, kept between opens.
     */
    private int[] drinkCheckIndex;

    @Override
    public boolean haverefresh() {
        return true;
    }

    @Override
    public void initMyData() {
        // First load on page 1. Every filter field is still null here, so getUserList sends each
        // filter as an empty string.
        pageNumber = 1;
        getUserList();

    }

    /**
     * Builds the request from the current fields, so a filter change only needs to update its
     * field and call this. TextUtils.isEmpty is true for null as well as "", so an unset field is
     * sent as an empty string and every filter key is always present.
     */
    private void getUserList() {
        Map<String, String> getParams = new HashMap<>();
        // The token is read on every call, so each page is fetched with the current value.
        getParams.put("token", MyUtils.getToken());
        getParams.put("gender", TextUtils.isEmpty(gender) ? "" : gender);
        getParams.put("nowProvince", TextUtils.isEmpty(nowProvince) ? "" : nowProvince);
        getParams.put("nowCity", TextUtils.isEmpty(nowCity) ? "" : nowCity);
        getParams.put("nowRegion", TextUtils.isEmpty(nowRegion) ? "" : nowRegion);
        getParams.put("leftHeight", TextUtils.isEmpty(leftHeight) ? "" : leftHeight);
        getParams.put("rightHeight", TextUtils.isEmpty(rightHeight) ? "" : rightHeight);
        getParams.put("leftAge", TextUtils.isEmpty(leftAge) ? "" : leftAge);
        getParams.put("rightAge", TextUtils.isEmpty(rightAge) ? "" : rightAge);
        // The likes filter sends game ids rather than the display names held in likeGames; in the
        // same way, gameLive sends gameLiveID.
        getParams.put("likeGames", TextUtils.isEmpty(likeGamesID) ? "" : likeGamesID);
        getParams.put("gameLive", TextUtils.isEmpty(gameLiveID) ? "" : gameLiveID);
        getParams.put("emotionalState", TextUtils.isEmpty(emotionalState) ? "" : emotionalState);
        getParams.put("bloodType", TextUtils.isEmpty(bloodType) ? "" : bloodType);
        getParams.put("constellation", TextUtils.isEmpty(constellation) ? "" : constellation);
        getParams.put("zodiac", TextUtils.isEmpty(zodiac) ? "" : zodiac);
        getParams.put("homeProvince", TextUtils.isEmpty(homeProvince) ? "" : homeProvince);
        getParams.put("homeCity", TextUtils.isEmpty(homeCity) ? "" : homeCity);
        getParams.put("homeRegion", TextUtils.isEmpty(homeRegion) ? "" : homeRegion);
        getParams.put("education", TextUtils.isEmpty(education) ? "" : education);
        getParams.put("pets", TextUtils.isEmpty(pets) ? "" : pets);
        getParams.put("smoke", TextUtils.isEmpty(smoke) ? "" : smoke);
        getParams.put("drink", TextUtils.isEmpty(drink) ? "" : drink);
        // The page goes out as a decimal string, for example "3".
        getParams.put("pageNumber", pageNumber + "");
        // Signed last, after every other entry is in the map, so the signature covers the token,
        // the filters and the page; an entry added after this line would not be covered.
        getParams.put("sign", MyUtils.getSign(getParams));
        // The page number is also passed to the presenter separately, alongside the map.
        mPresenter.getUserList(getParams, pageNumber);
    }

    /**
     * Single-wheel picker whose choice sets gender and tv1, then reloads from page 1.
     */
    private void showSex() {
        // Item order matters, because the switch in the listener maps positions 0, 1 and 2 to
        // these three entries.
        OptionPicker sexPicker = new OptionPicker(getmActivity(), new String[]{
                "全部", "女", "男"
        });
        sexPicker.setCanceledOnTouchOutside(true);
        sexPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//顶部线颜色
        sexPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//确定按钮文字颜色
        sexPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//取消按钮文字颜色
        sexPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        sexPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xFF999999);//文字颜色
        sexPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));  //设置label Text颜色
        sexPicker.setDividerConfig(dividerConfig);//线配置
        /////////////////////
        sexPicker.setLineSpaceMultiplier(2.2f);
        sexPicker.setTextSize(15);
        sexPicker.setTitleText("选择性别");
        sexPicker.setContentPadding(10, 8);
        sexPicker.setUseWeight(true);
        /////////////////////
        sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Position 0 clears gender, 1 sends "1" and 2 sends "2"; each case resets to page
                // 1 and reloads.
                switch (index) {
                    case 0:
                        tv1.setText("性别：全部>");
                        gender = "";
                        pageNumber = 1;
                        getUserList();
                        break;
                    case 1:
                        tv1.setText("性别：女>");
                        gender = "1";
                        pageNumber = 1;
                        getUserList();
                        break;
                    case 2:
                        tv1.setText("性别：男>");
                        gender = "2";
                        pageNumber = 1;
                        getUserList();
                        break;
                }
            }
        });
        sexPicker.show();
    }

    /**
     * Two-wheel minimum and maximum height picker over Global.getHighData(). A valid pick sets
     * leftHeight and rightHeight and reloads from page 1, and the cancel button is turned into a
     * 全部 reset.
     */
    private void showHigh() {
        // Both wheels share one list, so firstIndex and secondIndex point into the same data and
        // can be compared directly.
        final DoublePicker likeHighPicker = new DoublePicker(getmActivity(), Global.getHighData(), Global.getHighData());
        likeHighPicker.setCanceledOnTouchOutside(true);
        likeHighPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//顶部线颜色
        likeHighPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//确定按钮文字颜色
        likeHighPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//取消按钮文字颜色
        likeHighPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeHighPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xFF999999);//文字颜色
        likeHighPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));  //设置label Text颜色
        likeHighPicker.setDividerConfig(dividerConfig);//线配置
        // The cancel button is labelled 全部, and the listener set after show() makes it clear the
        // height range instead of only closing.
        likeHighPicker.setCancelText("全部");
        /////////////////////
        likeHighPicker.setLineSpaceMultiplier(2.2f);
        likeHighPicker.setTextSize(15);
        likeHighPicker.setTitleText("选择身高");
        likeHighPicker.setContentPadding(10, 8);
        likeHighPicker.setUseWeight(true);
        likeHighPicker.setFirstLabel("", "--");
        likeHighPicker.setSecondLabel("", "");
        /////////////////////
        likeHighPicker.setSelectedIndex(30, 40);
        // The wheels start at positions 30 and 40 (set just above), and the checks below run on
        // the positions the user submits.
        likeHighPicker.setOnPickListener((firstIndex, secondIndex) -> {
            // Both wheels on 不限 means no height filter, so both bounds become empty.
            if (Global.getHighData().get(firstIndex).equals("不限") && Global.getHighData().get(secondIndex).equals("不限")) {
                likeHighPicker.dismiss();
                tv4.setText("身高：全部>");
                leftHeight = "";
                rightHeight = "";
                pageNumber = 1;
                getUserList();
            } else if (secondIndex >= firstIndex || secondIndex == 0) {
                // The label shows both raw entries even when one of them is 不限, while only that
                // bound is sent as an empty string.
                tv4.setText("身高：" + Global.getHighData().get(firstIndex) + "-" + Global.getHighData().get(secondIndex) + ">");
                leftHeight = Global.getHighData().get(firstIndex).equals("不限") ? "" : Global.getHighData().get(firstIndex);
                rightHeight = Global.getHighData().get(secondIndex).equals("不限") ? "" : Global.getHighData().get(secondIndex);
                pageNumber = 1;
                getUserList();
            } else {
                // For a rejected range, no field changes and no request is made.
                MyUtils.showToast(getmContext(), "最大身高不得小于最小身高");
            }
        });
        likeHighPicker.show();
        // Attached after show(); it replaces the cancel action so that the 全部 button clears both
        // bounds and reloads.
        likeHighPicker.getCancelButton().setOnClickListener(view -> {
            likeHighPicker.dismiss();
            tv4.setText("身高：全部>");
            leftHeight = "";
            rightHeight = "";
            pageNumber = 1;
            getUserList();
        });
    }

    /**
     * Lists game-rank names in the same order as Global.getGetGameRankDTOS(), so a checked
     * position i maps both to games[i] and to DTO i.
     */
    private void showGameRank() {
        List<String> list = new ArrayList<>();
        for (GetGameRankDTO getGameRankDTO : Global.getGetGameRankDTOS()) {
            list.add(getGameRankDTO.getGameRankName());
        }
        String[] games = list.toArray(new String[list.size()]);
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(gameLiveCheckIndex)
                .addItems(games, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 全部 clears both the label text and the id list.
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                tv6.setText("游戏水平：全部>");
                gameLive = "";
                gameLiveID = "";
                pageNumber = 1;
                getUserList();
                gameLiveCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                gameLive = "";
                gameLiveID = "";

                // Kept so the next open re-checks these positions.
                gameLiveCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                // Builds ids and names in parallel: checked positions [1, 3] give gameLiveID
                // "id1,id3" and gameLive "name1,name3", taken from DTOs 1 and 3.
                for (int i = 0; i < gameLiveCheckIndex.length; i++) {
                    if (i == 0) {
                        gameLiveID = Global.getGetGameRankDTOS().get(gameLiveCheckIndex[i]).getGameRankId();
                        gameLive = games[gameLiveCheckIndex[i]];
                    } else {
                        gameLiveID = gameLiveID + "," + Global.getGetGameRankDTOS().get(gameLiveCheckIndex[i]).getGameRankId();
                        gameLive = gameLive + "," + games[gameLiveCheckIndex[i]];
                    }
                }
                tv6.setText("游戏水平：" + gameLive + ">");
                pageNumber = 1;
                getUserList();


            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Positions into the rank list built when the dialog opens; they keep their meaning only while
     * Global's list keeps the same order.
     */
    private int[] gameLiveCheckIndex;

    /**
     * Same flow as showGameRank, over Global.getGetGameDTOS(): game ids go to likeGamesID for the
     * request and names go to likeGames for tv3.
     */
    private void showGame() {
        List<String> list = new ArrayList<>();
        for (GetGameDTO getGameDTO : Global.getGetGameDTOS()) {
            list.add(getGameDTO.getGameName());
        }
        String[] games = list.toArray(new String[list.size()]);
        QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getmContext())
                .setCheckedItems(likeGamesCheckIndex)
                .addItems(games, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        likeGamesBuilder.addAction("全部", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                tv3.setText("爱玩游戏：全部>");
                likeGames = "";
                likeGamesID = "";
                pageNumber = 1;
                getUserList();
                likeGamesCheckIndex = new int[0];
            }
        });
        likeGamesBuilder.addAction("确定", (dialog, index) -> {
            if (likeGamesBuilder.getCheckedItemIndexes().length == 0) {

            } else {
                likeGames = "";
                likeGamesID = "";
                likeGamesCheckIndex = likeGamesBuilder.getCheckedItemIndexes();
                // Reads the builder's checked indexes on each pass; these are the same positions
                // just saved in likeGamesCheckIndex.
                for (int i = 0; i < likeGamesBuilder.getCheckedItemIndexes().length; i++) {
                    if (i == 0) {
                        likeGamesID = Global.getGetGameDTOS().get(likeGamesBuilder.getCheckedItemIndexes()[i]).getGameId();
                        likeGames = games[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    } else {
                        likeGamesID = likeGamesID + "," + Global.getGetGameDTOS().get(likeGamesBuilder.getCheckedItemIndexes()[i]).getGameId();
                        likeGames = likeGames + "," + games[likeGamesBuilder.getCheckedItemIndexes()[i]];
                    }
                }
                tv3.setText("爱玩游戏：" + likeGames + ">");
                pageNumber = 1;
                getUserList();

            }
            dialog.dismiss();
        });
        likeGamesBuilder.create(R.style.QMUI_Dialog).show();

    }

    private int[] likeGamesCheckIndex;

    /**
     * Opens the address picker for the current location filter. On a pick it rebuilds nowProvince,
     * nowCity, nowRegion and tv5, then reloads from page 1.
     */
    private void showCity() {
        AddressPickTask task = new AddressPickTask(getmActivity(), true);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // If the address data cannot be loaded, only a toast is shown and the location
                // filter is left as it was.
                MyUtils.showToast(getmContext(), "数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                StringBuffer sb = new StringBuffer();
                sb.append("地点：");
                sb.append(province.getAreaName());
                // The province is always kept; the city and county are dropped when they read 全部.
                nowProvince = province.getAreaName();
                // A 全部 city is sent as empty and left out of the label: province P with city and
                // county both 全部 gives tv5 "地点：P>" with empty nowCity and nowRegion.
                if (TextUtils.equals(city.getAreaName(), "全部")) {
                    nowCity = "";
                } else {
                    nowCity = city.getAreaName();
                    sb.append(city.getAreaName());

                }
                if (TextUtils.equals(county.getAreaName(), "全部")) {
                    nowRegion = "";
                } else {
                    // The county text is appended straight after the city with no separator, just
                    // as the city follows the province.
                    sb.append(county.getAreaName());
                    nowRegion = county.getAreaName();
                }
                sb.append(">");
                tv5.setText(sb.toString());
                pageNumber = 1;
                getUserList();
            }
        });
        // Passes the current choice to the task; each value is null before the first pick.
        task.execute(nowProvince, nowCity, nowRegion);

    }

    /**
     * Mirror of showCity for the hometown filter, writing homeProvince, homeCity, homeRegion and
     * htv5.
     */
    private void showHome() {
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
                StringBuffer sb = new StringBuffer();
                sb.append("家乡：");
                sb.append(province.getAreaName());
                homeProvince = province.getAreaName();
                if (TextUtils.equals(city.getAreaName(), "全部")) {
                    homeCity = "";
                } else {
                    homeCity = city.getAreaName();
                    sb.append(city.getAreaName());

                }
                if (TextUtils.equals(county.getAreaName(), "全部")) {
                    homeRegion = "";
                } else {
                    sb.append(county.getAreaName());
                    homeRegion = county.getAreaName();
                }
                sb.append(">");
                htv5.setText(sb.toString());
                pageNumber = 1;
                getUserList();
            }
        });
        // Passes the current hometown choice to the task; each value is null before the first
        // pick.
        task.execute(homeProvince, homeCity, homeRegion);

    }

    /**
     * Mirror of showHigh over Global.getAgeData(), writing leftAge, rightAge and tv2; the range
     * rules and the 全部 cancel button work the same way.
     */
    private void showAge() {
        final DoublePicker likeAgePicker = new DoublePicker(getmActivity(), Global.getAgeData(), Global.getAgeData());
        likeAgePicker.setCanceledOnTouchOutside(true);
        likeAgePicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//顶部线颜色
        likeAgePicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//确定按钮文字颜色
        likeAgePicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//取消按钮文字颜色
        likeAgePicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeAgePicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xFF999999);//文字颜色
        likeAgePicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));  //设置label Text颜色
        likeAgePicker.setDividerConfig(dividerConfig);//线配置
        likeAgePicker.setCancelText("全部");
        /////////////////////
        likeAgePicker.setLineSpaceMultiplier(2.2f);
        likeAgePicker.setTextSize(15);
        likeAgePicker.setTitleText("选择年龄");
        likeAgePicker.setContentPadding(10, 8);
        likeAgePicker.setUseWeight(true);
        likeAgePicker.setFirstLabel("", "--");
        likeAgePicker.setSecondLabel("", "");
        /////////////////////
        likeAgePicker.setSelectedIndex(9, 19);
        likeAgePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstIndex, int secondIndex) {
                // Both wheels on 不限 clears the age filter entirely.
                if (Global.getAgeData().get(firstIndex).equals("不限")
                        && Global.getAgeData().get(secondIndex).equals("不限")) {
                    likeAgePicker.dismiss();
                    tv2.setText("年龄：全部>");
                    leftAge = "";
                    rightAge = "";
                    pageNumber = 1;
                    getUserList();
                } else if (secondIndex >= firstIndex || secondIndex == 0) {
                    tv2.setText("年龄：" + Global.getAgeData().get(firstIndex) + "-" + Global.getAgeData().get(secondIndex) + ">");
                    leftAge = Global.getAgeData().get(firstIndex).equals("不限") ? "" : Global.getAgeData().get(firstIndex);
                    rightAge = Global.getAgeData().get(secondIndex).equals("不限") ? "" : Global.getAgeData().get(secondIndex);
                    pageNumber = 1;
                    getUserList();
                } else {
                    MyUtils.showToast(getmContext(), "最大年龄不得小于最小年龄");
                }
            }
        });
        likeAgePicker.show();
        // As in showHigh, the 全部 cancel button clears both age bounds and reloads.
        likeAgePicker.getCancelButton().setOnClickListener(view -> {
            likeAgePicker.dismiss();
            tv2.setText("年龄：全部>");
            leftAge = "";
            rightAge = "";
            pageNumber = 1;
            getUserList();
        });
    }


    /**
     * Runs after a like succeeds. It finds the row whose userId equals clkId and advances that
     * row's relation code in place.
     */
    @Override
    public void addLikesSucc() {
        // Linear scan over the adapter's list; if no row has clkId, nothing changes.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(clkId)) {
                // Only two transitions exist: "0" becomes "1" and "2" becomes "3". Any other code
                // is left as it is, though the row is still redrawn.
                if (adapter.getData().get(i).getRelation().equals("0")) {
                    adapter.getData().get(i).setRelation("1");
                } else if (adapter.getData().get(i).getRelation().equals("2")) {
                    adapter.getData().get(i).setRelation("3");
                }
                // Redraws only that one item rather than the whole list.
                adapter.notifyItemChanged(i);
                // Stops at the first matching row, so only one row is updated even if the same id
                // appears twice.
                break;
            }
        }

    }
}
