/*
 * Lets the user pick one of two gender images, then opens the /home/changeusertwo route with the
 * choice in a Bundle. The image click handlers write the shared gender field, and the clk handler
 * reads it. setupActivityComponent injects the presenter, and a LoginEvent closes the screen.
 */
package com.renrerio.tiyo.activity.changeUserone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/changeuserone")

public class ChangeUserOneActivity extends MvpBaseActivity<ChangeUserOnePresenter> implements ChangeUserOneContract.View{

    /**
     * Holds "2" after the boy image is tapped and "1" after the girl image. It stays null until
     * one is tapped, and the clk handler treats null as no choice.
     */
    private String gender;
    @BindView(R.id.boy_iv)
    ImageView boyIv;
    @BindView(R.id.girl_iv)
    ImageView girlIv;
    @BindView(R.id.clk)
    TextView clk;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a module that holds this
        // activity as the contract View, then injects the presenter into this instance.
        DaggerChangeUserOneComponent
                .builder()
                .appComponent(appComponent)
                .changeUserOneModule(new ChangeUserOneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_changeuser_one;
    }

    @Override
    public void initMyView() {

    }

    /**
     * 登录完成后关闭本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    public void initListeners() {
        // Each image handler sets its own image to the highlighted resource and the other image
        // back to its plain one, so only one looks selected. clk gets the same text color either
        // way.
        boyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = "2";
                clk.setTextColor(Color.parseColor("#610503"));
                boyIv.setImageResource(R.mipmap.one_boy_clk);
                girlIv.setImageResource(R.mipmap.one_girl);
            }
        });
        girlIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = "1";
                clk.setTextColor(Color.parseColor("#610503"));
                boyIv.setImageResource(R.mipmap.one_boy);
                girlIv.setImageResource(R.mipmap.one_girl_clk);
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // TextUtils.isEmpty covers both null and "", so pressing clk before picking shows
                // a toast and navigates nowhere.
                if (TextUtils.isEmpty(gender)) {
                    MyUtils.showToast(getmContext(),"请选择性别");
                    return;
                }
                // Example: tapping the girl image and then clk sends a Bundle holding gender "1",
                // put under the key "bundle" for the next route.
                Bundle bundle = new Bundle();
                bundle.putString("gender", gender);
                ARouter.getInstance().build("/home/changeusertwo").withBundle("bundle",bundle).navigation();
            }
        });
    }
    @Override
    public void initMyData() {

    }
}
