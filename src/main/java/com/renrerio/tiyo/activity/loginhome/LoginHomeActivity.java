/*
 * Shows the landing screen reached through the "/home/loginhome" route, hides the top bar, and
 * asks the presenter for runtime permissions when data setup runs. Only after the presenter
 * reports a grant does it attach throttled clicks that route the two images to the login and
 * register screens and start a one-shot AMap location request handled by MyLocationListener. The
 * location client is kept in a field so onDestroy can stop and release it. A LoginEvent delivered
 * on the main thread closes the screen.
 */
package com.renrerio.tiyo.activity.loginhome;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.GoLoginHomeEvent;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyLocationListener;
import com.renrerio.tiyo.arms.utils.MyUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/loginhome")
public class LoginHomeActivity extends MvpBaseActivity<LoginHomePresenter> implements LoginHomeContract.View {

    /**
     * Set by LoginHomeActivity_MembersInjector from the module's RxPermissions, which wraps this
     * activity; the presenter reads it back through getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;

    @BindView(R.id.login)
    ImageView login;
    @BindView(R.id.register)
    ImageView register;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity-scoped component with this activity as the contract View, then
        // injects mPresenter and mRxPermissions; both stay null until this runs.
        DaggerLoginHomeComponent
                .builder()
                .appComponent(appComponent)
                .loginHomeModule(new LoginHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_loginhome;
    }

    @Override
    public void initMyView() {
        getTopBar().setVisibility(android.view.View.GONE);

        EventBus.getDefault().post(new GoLoginHomeEvent());
    }

    @Override
    public void initListeners() {

    }

    /**
     * Delivered on the main thread, so finish() runs where UI calls are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoLoginHomeEvent(GoLoginHomeEvent event) {

    }

    @Override
    public void initMyData() {
        // The click handlers and location request are set up only in getRxPermissionsSucc, so if
        // permissions are refused the two images never respond.
        mPresenter.getPermission();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * Run by the presenter's success callback. Besides routing the two images, it creates the
     * location client from the application context and turns on one-shot mode so a single fix
     * reaches MyLocationListener. The option is configured before setLocationOption applies it and
     * before startLocation runs.
     */
    @Override
    public void getRxPermissionsSucc() {
        MyUtils.throttleClick(login, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/login").navigation();
            }
        });

        MyUtils.throttleClick(register, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/register").navigation();
            }
        });

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new MyLocationListener());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client exists only after permissions were granted, so the null check covers a screen
        // destroyed before that; stopping before onDestroy ends the request before the client is
        // released.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

}
