/*
 * Shows a paged list of users filtered by sex, age range, height range, area, liked games, game
 * rank and emotional state, and lets the user like or unlike rows. Each filter label opens a
 * picker or a MultipleDialog; its callback stores the choice in a field, resets pageNumber to 1
 * and calls getUserList, which turns every field into a signed request map for SearchPresenter.
 * Like taps store the row's user id in clkId before calling the presenter, and addLikesSucc and
 * delLikesSucc use that id to flip the matching row's relation code. An EventBus handler applies
 * the same flips when an AddLikeEvent arrives.
 */
package com.renrerio.tiyo.activity.search;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MultipleDialog;
import com.renrerio.tiyo.arms.event.AddLikeEvent;
import com.renrerio.tiyo.arms.utils.AddressPickTask;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetUserDTO;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under "/home/search", so it can be opened by that route string.
 */
@Route(path = "/home/search")
public class SearchActivity extends MvpBaseActivity<SearchPresenter> implements SearchContract.View {


    /**
     * Holds the GetUserDTO rows; the like callbacks change their relation codes in place and
     * refresh single items.
     */
    @Inject
    SearchAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.htv1)
    TextView htv1;

    /**
     * Each filter field is null or "" while unset, and getUserList sends "" in both cases, so an
     * unset filter and a "全部" choice produce the same request.
     */
    private String emotionalState;

    private String gender;
    private String nowProvince;
    private String nowCity;
    private String nowRegion;
    private String leftHeight;
    private String rightHeight;
    private String leftAge;
    private String rightAge;
    /**
     * These two hold the selectId values from their dialogs, not the display text shown on tv3 and
     * tv6.
     */
    private String likeGamesID;
    private String gameLiveID;

    /**
     * Shared by every picker built in showSex, showHigh and showAge; it is only created in
     * initMyView, so those pickers rely on initMyView having run.
     */
    private WheelView.DividerConfig dividerConfig;
    private MultipleDialog showGameDialog;
    private MultipleDialog emotionalDialog;

    private MultipleDialog gameLiveDialog;
    /**
     * Set to 1 on the first load, on pull-to-refresh and on every filter change, and raised by one
     * on load-more; it is sent as text in the request.
     */
    private int pageNumber;
    /**
     * User id of the row whose like button was last tapped; a second tap before the first reply
     * arrives overwrites it, so the success callbacks act on the newer row.
     */
    private String clkId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with SearchModule(this) and calling inject fills mPresenter and
        // adapter; adapter stays null until this has run.
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_search;
    }

    @Override
    public void initMyView() {
        // Puts the adapter into its SEARCH mode before it is attached to the RecyclerView.
        adapter.setType(SearchAdapter.SEARCH);
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        // The empty view is added to the RecyclerView's parent, so that parent must be a
        // ViewGroup.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        dividerConfig.setAlpha(140);
        dividerConfig.setRatio(0.125f);
        // The three dialogs are built once here and reused on every tap, so each OK click restarts
        // the list at page 1 with the new selection.
        showGameDialog = new MultipleDialog(getmContext(), Global.getGetGameDTOS(), true) {
            @Override
            public void onOkClick(String selectContent, String selectId) {
                likeGamesID = selectId;
                tv3.setText(selectContent + ">");
                pageNumber = 1;
                getUserList();
            }
        };
        gameLiveDialog = new MultipleDialog(getmContext(), Global.getGetGameRankDTOS()) {
            @Override
            public void onOkClick(String selectContent, String selectId) {
                gameLiveID = selectId;
                tv6.setText(selectContent + ">");
                pageNumber = 1;
                getUserList();
            }
        };
        emotionalDialog = new MultipleDialog(getmContext(), Global.getEmotionalState()) {
            @Override
            public void onOkClick(String selectContent, String selectId) {
                // Unlike the game dialogs, this stores the display text rather than the id, with
                // "全部" turned into "" so that no emotional-state filter is sent.
                emotionalState = selectContent.equals("全部") ? "" : selectContent;
                htv1.setText(selectContent + ">");
                pageNumber = 1;
                getUserList();
            }
        };
    }

    @Override
    public void initListeners() {
        // Refresh reloads page 1; load-more requests the next page with the same filters, since
        // the filter fields are left unchanged.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNumber++;
                getUserList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNumber = 1;
                getUserList();
            }
        });
        adapter.setListener(new SearchAdapter.SearchAdapterClickListener() {
            @Override
            public void onClick(String chatUserID, String userId, String relation) {
                clkId = userId;
                // A relation of "0" or "2" sends addLikes; any other code sends delLikes with the
                // user id only. The reply is matched back through clkId.
                if (relation.equals("0") || relation.equals("2")) {
                    mPresenter.addLikes(chatUserID, userId);
                } else {
                    mPresenter.delLikes(userId);
                }
            }
        });


        // Each filter label is wired through MyUtils.throttleClick: tv1 sex, tv4 height, tv2 age,
        // tv5 area, tv3 games, tv6 game rank and htv1 emotional state.
        MyUtils.throttleClick(tv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showSex();
            }
        });
        MyUtils.throttleClick(tv4, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showHigh();
            }
        });
        MyUtils.throttleClick(tv2, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showAge();
            }
        });
        MyUtils.throttleClick(tv5, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showCity();
            }
        });
        MyUtils.throttleClick(tv3, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showGame();
            }
        });
        MyUtils.throttleClick(tv6, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showGameRank();
            }
        });


        MyUtils.throttleClick(htv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showEmotionalState();
            }
        });
    }

    private void showEmotionalState() {
        emotionalDialog.show();
    }

    @Override
    public boolean haverefresh() {
        return true;
    }

    @Override
    public void initMyData() {
        // The first load always starts at page 1 with every filter empty.
        pageNumber = 1;
        getUserList();
    }

    private void getUserList() {
        // Every filter key is always put, using "" when unset, so the map has the same key set on
        // each call apart from its values.
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("gender", TextUtils.isEmpty(gender) ? "" : gender);
        map.put("nowProvince", TextUtils.isEmpty(nowProvince) ? "" : nowProvince);
        map.put("nowCity", TextUtils.isEmpty(nowCity) ? "" : nowCity);
        map.put("nowRegion", TextUtils.isEmpty(nowRegion) ? "" : nowRegion);
        map.put("leftHeight", TextUtils.isEmpty(leftHeight) ? "" : leftHeight);
        map.put("rightHeight", TextUtils.isEmpty(rightHeight) ? "" : rightHeight);
        map.put("leftAge", TextUtils.isEmpty(leftAge) ? "" : leftAge);
        map.put("rightAge", TextUtils.isEmpty(rightAge) ? "" : rightAge);
        map.put("likeGames", TextUtils.isEmpty(likeGamesID) ? "" : likeGamesID);
        map.put("gameLive", TextUtils.isEmpty(gameLiveID) ? "" : gameLiveID);
        map.put("emotionalState", TextUtils.isEmpty(emotionalState) ? "" : emotionalState);

        map.put("pageNumber", pageNumber + "");
        // The sign is computed from the map before "sign" is added, so it covers the token,
        // filters and page number but not itself; any key added after this line would be left out
        // of it.
        map.put("sign", MyUtils.getSign(map));
        // pageNumber is passed on its own as well as inside the map.
        mPresenter.getUserList(map, pageNumber);

    }

    private void showSex() {
        // A fresh picker is built on every tap, so it does not reopen on the previous choice.
        OptionPicker sexPicker = new OptionPicker(getmActivity(), new String[]{"全部", "女", "男"});
        sexPicker.setCanceledOnTouchOutside(true);
        sexPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        sexPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        sexPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        sexPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        sexPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xFF999999);
        sexPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        sexPicker.setDividerConfig(dividerConfig);
        sexPicker.setLineSpaceMultiplier(2.2f);
        sexPicker.setTextSize(15);
        sexPicker.setTitleText("选择性别");
        sexPicker.setContentPadding(10, 8);
        sexPicker.setUseWeight(true);
        sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Index 0 clears the filter, index 1 sends gender "1" and index 2 sends gender
                // "2"; the label shows the picked text followed by ">".
                switch (index) {
                    case 0:
                        tv1.setText("全部>");
                        gender = "";
                        break;
                    case 1:
                        tv1.setText("女>");
                        gender = "1";
                        break;
                    case 2:
                        tv1.setText("男>");
                        gender = "2";
                        break;
                }
                pageNumber = 1;
                getUserList();
            }
        });
        sexPicker.show();
    }


    private void showHigh() {
        // Both columns use the same list from Global.getHighData, so equal indices mean equal
        // values.
        DoublePicker likeHighPicker = new DoublePicker(getmActivity(), Global.getHighData(), Global.getHighData());
        likeHighPicker.setCanceledOnTouchOutside(true);
        likeHighPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeHighPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeHighPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeHighPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeHighPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xFF999999);
        likeHighPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeHighPicker.setDividerConfig(dividerConfig);
        likeHighPicker.setCancelText("取消");
        likeHighPicker.setLineSpaceMultiplier(2.2f);
        likeHighPicker.setTextSize(15);
        likeHighPicker.setTitleText("选择身高");
        likeHighPicker.setContentPadding(10, 8);
        likeHighPicker.setUseWeight(true);
        likeHighPicker.setFirstLabel("", "--");
        likeHighPicker.setSecondLabel("", "");
        // The picker opens on list indices 30 and 40 each time, whatever filter is already active.
        likeHighPicker.setSelectedIndex(30, 40);
        likeHighPicker.setOnPickListener((selectedFirstIndex, selectedSecondIndex) -> {
            // Only when both sides are "不限" is the height filter cleared and the label reset to
            // "全部>".
            if (Global.getHighData().get(selectedFirstIndex).equals("不限") && Global.getHighData().get(selectedSecondIndex).equals("不限")) {
                likeHighPicker.dismiss();
                tv4.setText("全部>");
                leftHeight = "";
                rightHeight = "";
                pageNumber = 1;
                getUserList();
            } else {
                // A second index below the first is refused unless it is 0. For example, first 30
                // and second 25 shows the toast and sends no request, while first 30 and second 0
                // passes to the else branch.
                if ((selectedSecondIndex < selectedFirstIndex) && selectedSecondIndex != 0) {
                    MyUtils.showToast(getmContext(), "最大身高不得小于最小身高");
                } else {
                    tv4.setText(Global.getHighData().get(selectedFirstIndex) + "-" + Global.getHighData().get(selectedSecondIndex) + ">");


                    // Any side picked as "不限" is sent as "", which leaves that bound open while
                    // the other one still applies.
                    leftHeight = Global.getHighData().get(selectedFirstIndex).equals("不限") ? "" : Global.getHighData().get(selectedFirstIndex);
                    rightHeight = Global.getHighData().get(selectedSecondIndex).equals("不限") ? "" : Global.getHighData().get(selectedSecondIndex);


                    pageNumber = 1;
                    getUserList();
                }


            }
        });

        likeHighPicker.show();
        // Cancel only closes the picker; the height filter and the list stay as they were.
        likeHighPicker.getCancelButton().setOnClickListener(view -> {
            likeHighPicker.dismiss();
        });
    }

    private void showGameRank() {
        gameLiveDialog.show();
    }

    private void showGame() {
        showGameDialog.show();
    }

    private void showCity() {
        // The task is started with the current selection, which is null for each part before the
        // first pick.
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
                // The province name is always added to the label, even when it is "全部", while city
                // and county are added only when not "全部". For example, all three "全部" gives the
                // label "全部>" and clears all three fields.
                if (TextUtils.equals(province.getAreaName(), "全部")) {
                    nowProvince = "";
                    sb.append(province.getAreaName());
                } else {
                    nowProvince = province.getAreaName();
                    sb.append(province.getAreaName());
                }
                if (TextUtils.equals(city.getAreaName(), "全部")) {
                    nowCity = "";
                } else {
                    nowCity = city.getAreaName();
                    sb.append(city.getAreaName());
                }
                if (TextUtils.equals(county.getAreaName(), "全部")) {
                    nowRegion = "";
                } else {
                    sb.append(county.getAreaName());
                    nowRegion = county.getAreaName();
                }
                sb.append(">");
                tv5.setText(sb.toString());
                pageNumber = 1;
                getUserList();
            }


        });

        task.execute(nowProvince, nowCity, nowRegion);
    }

    private void showAge() {
        // Works like showHigh but on Global.getAgeData, opening on indices 9 and 19 and writing
        // leftAge and rightAge.
        DoublePicker likeAgePicker = new DoublePicker(getmActivity(), Global.getAgeData(), Global.getAgeData());
        likeAgePicker.setCanceledOnTouchOutside(true);
        likeAgePicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeAgePicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeAgePicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeAgePicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeAgePicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xFF999999);
        likeAgePicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
        likeAgePicker.setDividerConfig(dividerConfig);
        likeAgePicker.setCancelText("取消");
        likeAgePicker.setLineSpaceMultiplier(2.2f);
        likeAgePicker.setTextSize(15);
        likeAgePicker.setTitleText("选择年龄");
        likeAgePicker.setContentPadding(10, 8);
        likeAgePicker.setUseWeight(true);
        likeAgePicker.setFirstLabel("", "--");
        likeAgePicker.setSecondLabel("", "");
        likeAgePicker.setSelectedIndex(9, 19);
        likeAgePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                if (Global.getAgeData().get(selectedFirstIndex).equals("不限") && Global.getAgeData().get(selectedSecondIndex).equals("不限")) {
                    likeAgePicker.dismiss();
                    tv2.setText("全部>");
                    leftAge = "";
                    rightAge = "";
                    pageNumber = 1;
                    getUserList();
                } else {
                    // Same ordering rule as heights: a second index below the first is refused
                    // unless it is 0.
                    if ((selectedSecondIndex < selectedFirstIndex) && selectedSecondIndex != 0) {
                        MyUtils.showToast(getmContext(), "最大年龄不得小于最小年龄");
                    } else {
                        tv2.setText(Global.getAgeData().get(selectedFirstIndex) + "-" + Global.getAgeData().get(selectedSecondIndex) + ">");
                        leftAge = Global.getAgeData().get(selectedFirstIndex).equals("不限") ? "" : Global.getAgeData().get(selectedFirstIndex);
                        rightAge = Global.getAgeData().get(selectedSecondIndex).equals("不限") ? "" : Global.getAgeData().get(selectedSecondIndex);

                        pageNumber = 1;
                        getUserList();

                    }


                }
            }
        });
        likeAgePicker.show();
        likeAgePicker.getCancelButton().setOnClickListener(view -> {
            likeAgePicker.dismiss();
        });
    }

    @Override
    public void addLikesSucc() {
        // Finds the first row whose user id equals clkId and moves its relation code from "0" to
        // "1" or from "2" to "3". Any other code is left as it is, but that row is still
        // refreshed.
        for (int index = 0; index < adapter.getData().size(); index++) {
            if (adapter.getData().get(index).getUserId().equals(clkId)) {
                if (adapter.getData().get(index).getRelation().equals("0")) {
                    adapter.getData().get(index).setRelation("1");
                } else if (adapter.getData().get(index).getRelation().equals("2")) {
                    adapter.getData().get(index).setRelation("3");
                }

                adapter.notifyItemChanged(index);
                break;
            }
        }


    }

    @Override
    public void delLikesSucc() {
        // Reverse of addLikesSucc: moves "1" to "0" and "3" to "2" on the first row matching
        // clkId.
        for (int index = 0; index < adapter.getData().size(); index++) {
            if (adapter.getData().get(index).getUserId().equals(clkId)) {
                if (adapter.getData().get(index).getRelation().equals("1")) {
                    adapter.getData().get(index).setRelation("0");
                } else if (adapter.getData().get(index).getRelation().equals("3")) {
                    adapter.getData().get(index).setRelation("2");
                }

                adapter.notifyItemChanged(index);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddLikeEvent(AddLikeEvent event) {
        // Handled on the main thread, so the adapter can be changed directly. The user id comes
        // from the event rather than clkId, so likes made elsewhere also update a matching row
        // here, with the same code changes as the two success callbacks.
        if (event.isLike()) {
            for (int index = 0; index < adapter.getData().size(); index++) {
                GetUserDTO dto = adapter.getData().get(index);
                if (dto.getUserId().equals(event.getUserID())) {
                    if (dto.getRelation().equals("0")) {
                        dto.setRelation("1");
                    }
                    if (dto.getRelation().equals("2")) {
                        dto.setRelation("3");
                    }
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        } else {
            for (int index = 0; index < adapter.getData().size(); index++) {
                GetUserDTO dto = adapter.getData().get(index);
                if (dto.getUserId().equals(event.getUserID())) {
                    if (dto.getRelation().equals("1")) {
                        dto.setRelation("0");
                    }
                    if (dto.getRelation().equals("3")) {
                        dto.setRelation("2");
                    }
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    }

}
