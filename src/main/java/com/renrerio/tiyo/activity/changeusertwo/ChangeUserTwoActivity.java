/*
 * Collects a nickname and a birthday as one step of editing the user profile, then forwards them
 * to the change-user-three page. Tapping the birthday field opens a date picker whose latest date
 * is sixteen years before today. Picking a date fills the field and derives zodiac and
 * constellation through HoroScope. The next button validates the input locally, then asks the
 * presenter to check the nickname. Only when checkUserNickNameSucc is called are the values added
 * to the incoming bundle and the route followed. A LoginEvent closes this screen.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.HoroScope;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 昵称
 */
@Route(path = "/home/changeusertwo")
public class ChangeUserTwoActivity extends MvpBaseActivity<ChangeUserTwoPresenter> implements ChangeUserTwoContract.View {

    /**
     * Set only in onDatePicked, and copied into the outgoing bundle exactly as they stand.
     */
    private String zodiac;//生肖
    private String constellation;//星座

    @BindView(R.id.et1)
    EditTextClean et1;//昵称

    @BindView(R.id.tv2)
    TextView tv2;//生日

    @BindView(R.id.clk)
    TextView clk;//下一步


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, so the injected presenter
        // can call back into checkUserNickNameSucc.
        DaggerChangeUserTwoComponent.builder()
                .appComponent(appComponent)
                .changeUserTwoModule(new ChangeUserTwoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_changeuser_two;
    }

    /**
     * Runs on the main thread and closes this step whenever a login event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }


    @Override
    public void initMyView() {
    }

    @Override
    public void initListeners() {
        // throttleClick limits repeated taps, so a fast double tap does not stack several pickers.
        MyUtils.throttleClick(tv2, new MyClickObServable() {
            @Override
            public void onNext(Object o) {

                // The calendar marks the latest birthday that can be picked: the current date
                // moved back 16 years, so no one younger than 16 can choose a date.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, -16);

                DatePicker picker = new DatePicker(getmActivity());
                WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
                dividerConfig.setColor(ContextCompat.getColor(getmContext(), R.color.pick_color));//线颜色
                dividerConfig.setAlpha(140);//线透明度
                dividerConfig.setRatio((float) (1.0 / 8.0));//线比率
                picker.setCanceledOnTouchOutside(true);
                picker.setTitleText("选择生日");
                picker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                picker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                picker.setDividerConfig(dividerConfig);
                picker.setLineSpaceMultiplier(2.2f);
                picker.setTextSize(15);
                picker.setContentPadding(10, 8);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(getmContext(), 10));
                picker.setRangeStart(1900, 1, 1);//开始范围
                // Calendar.MONTH counts from zero, so 1 is added to match the one-based months
                // used by setRangeStart.
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));//结束范围
                // Preselects the first day of 2000, which lies inside the range from 1900 to the
                // cutoff.
                picker.setSelectedItem(2000, 1, 1);//默认选中
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        tv2.setText(year + "-" + month + "-" + day);
                        tv2.setTextColor(Color.parseColor("#333333"));
                        // HoroScope receives year, month and day joined without separators and
                        // returns one comma-separated string. Its first part becomes zodiac and
                        // its second becomes constellation.
                        String[] zodiacAndConstellation = HoroScope.oneDay(year + month + day).split(",");
                        zodiac = zodiacAndConstellation[0];
                        constellation = zodiacAndConstellation[1];
                    }
                });
                picker.show();
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {

                // The checks run in order and stop at the first failure: an empty nickname, then a
                // missing birthday, then a length above 16 as measured by MyUtils.getTextLength. A
                // birthday counts as chosen only if tv2's text contains '-', which onDatePicked
                // writes. Only when every check passes is the nickname sent to the presenter for a
                // server check.
                if (TextUtils.isEmpty(et1.getEtText()))
                    MyUtils.showToast(getmContext(), "请填写昵称");
                else if (!tv2.getText().toString().contains("-"))
                    MyUtils.showToast(getmContext(), "请选择生日");
                else if (MyUtils.getTextLength(et1.getEtText()) > 16)
                    MyUtils.showToast(getmContext(), ("昵称不得超过8个字符"));
                else mPresenter.checkUserNickName(et1.getEtText());
            }
        });
    }

    @Override
    public void initMyData() {
    }

    @Override
    public void checkUserNickNameSucc() {

        // Reuses the bundle the previous screen passed under the key "bundle", so its earlier
        // values travel on with these four. The intent must carry that extra, or putString throws
        // a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bundle.putString("nickName", et1.getEtText());
        bundle.putString("birthday", tv2.getText().toString());
        bundle.putString("zodiac", zodiac);
        bundle.putString("constellation", constellation);
        // The next page receives the bundle under the same "bundle" key that this screen reads.
        ARouter.getInstance().build("/home/changeuserthree").withBundle("bundle", bundle).navigation();

    }
}
