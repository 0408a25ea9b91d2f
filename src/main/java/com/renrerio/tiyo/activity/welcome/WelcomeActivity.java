/*
 * Runs the launch screen at route "/home/welcome", deciding whether a saved session can continue
 * and reporting the device position. initMyView hides the top bar, posts run() to a Handler and,
 * when checkLogin(false) holds, asks the presenter for permissions; the View callback
 * getRxPermissionsSucc then starts a single location fix. run() and the location listener share
 * the counter step, and whichever of them brings it to 2 calls mPresenter.location(). Missing chat
 * credentials in run(), or a call to locationFail, wipe the stored session, open "/home/loginhome"
 * and post GoLoginHomeEvent. initListeners separately registers a push service chosen by device
 * brand.
 */
package com.renrerio.tiyo.activity.welcome;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.utils.IMFunc;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.agent.HMSAgent;
import com.renrerio.tiyo.arms.agent.common.handler.ConnectHandler;
import com.renrerio.tiyo.arms.agent.push.handler.GetTokenHandler;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.GoLoginHomeEvent;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.push.ThirdPushTokenMgr;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/welcome")
public class WelcomeActivity extends MvpBaseActivity<WelcomePresenter> implements WelcomeContract.View, Runnable {

    /**
     * Bound to the thread that calls initMyView, and used only to post this Runnable once.
     */
    private Handler handler;
    @Inject
    RxPermissions mRxPermissions;

    /**
     * Counts two events before the location report is sent: a confirmed login in run() and any
     * non-null result from the location listener. Only the increment that reaches exactly 2 calls
     * mPresenter.location(). For example, run() takes step from 0 to 1 and a fix takes it from 1
     * to 2, which sends one report. If either event never happens, no report is sent.
     */
    private int step = 0;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds the welcome component with this activity as the View, which fills mPresenter and
     * mRxPermissions.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWelcomeComponent
                .builder()
                .appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);


    }


    @Override
    public int setContentView() {
        return R.layout.act_welcome;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initMyView() {
        getTopBar().setVisibility(View.GONE);



        // Posting instead of calling run() directly delays the credential check until the current
        // work on that thread, including the rest of this method, has finished.
        handler = new Handler();
        handler.post(this);
        // The permission request is made only here. When checkLogin(false) is false, this method
        // does not lead to the location listener being set up.
        if (checkLogin(false)) {//判断是否是登录状态
            MyUtils.showLog("已登录账号");

            mPresenter.getPermission();

        } else {
            MyUtils.showLog("未登录账号");
        }

    }

    /**
     * 初始化各种监听的方法
     */
    @Override
    public void initListeners() {




        // At most one push branch runs, chosen by the brand checks in IMFunc; other brands
        // register nothing here.
        if (IMFunc.isBrandHuawei()) {
            //华为推送
            HMSAgent.connect(WelcomeActivity.this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    MyUtils.showLog("HMS connect end:" + rst);
                }
            });
            //主动获取华为推送 token
            HMSAgent.Push.getToken(new GetTokenHandler() {
                @Override
                public void onResult(int rtnCode) {
                    MyUtils.showLog("HMSAgent.Push.getToken=" + rtnCode);
                }
            });
        } else if (IMFunc.isBrandVivo()) {
            //vivo推送
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // A state of 0 counts as success: the registration id is read back, stored in
                    // ThirdPushTokenMgr, and then setPushTokenToTIM is called. Any other state is
                    // only logged.
                    if (state == 0) {
                        // 获取token成功
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        MyUtils.showLog("open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        // 获取token失败
                        MyUtils.showLog("open vivo push fail state = " + state);
                    }
                }
            });

        }


    }

    @Override
    public void initMyData() {

    }


    /**
     * Main-thread subscriber that finishes this screen whenever a LoginEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent e) {
        finish();
    }


    @Override
    public void run() {
        // Both the "chatuserid" and "chattoken" entries must be non-empty. If either is empty, the
        // whole saved session is treated as unusable.
        if ((!TextUtils.isEmpty(SharedHelper.getInstance().getString(getmContext(), "chatuserid")))
                &&
                (!TextUtils.isEmpty(SharedHelper.getInstance().getString(getmContext(), "chattoken")))
        ) {

            if (checkLogin(true)) {
                MyUtils.showLog("已登录账号");
                // Counts only when checkLogin(true) also holds. If it does not, step stays where
                // it is and the location report cannot be sent.
                step++;
                if (step == 2) {
                    mPresenter.location();
                }
            }

        } else {
            // Clears the login flag and every stored token and id, then opens the login home route
            // and posts GoLoginHomeEvent; locationFail repeats exactly these steps.
            SharedHelper.getInstance().putBoolean(getmContext(), "islogin", false);
            SharedHelper.getInstance().putString(getmContext(), "token", "");
            SharedHelper.getInstance().putString(getmContext(), "refreshToken", "");
            SharedHelper.getInstance().putString(getmContext(), "userid", "");
            SharedHelper.getInstance().putString(getmContext(), "chatuserid", "");
            SharedHelper.getInstance().putString(getmContext(), "chattoken", "");

            ARouter.getInstance().build("/home/loginhome").navigation();
            EventBus.getDefault().post(new GoLoginHomeEvent());
        }

    }

    @Override
    public void locationFail() {
        SharedHelper.getInstance().putBoolean(getmContext(), "islogin", false);
        SharedHelper.getInstance().putString(getmContext(), "token", "");
        SharedHelper.getInstance().putString(getmContext(), "refreshToken", "");
        SharedHelper.getInstance().putString(getmContext(), "userid", "");
        SharedHelper.getInstance().putString(getmContext(), "chatuserid", "");
        SharedHelper.getInstance().putString(getmContext(), "chattoken", "");
        ARouter.getInstance().build("/home/loginhome").navigation();
        EventBus.getDefault().post(new GoLoginHomeEvent());
    }


    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void getRxPermissionsSucc() {
        // Created only once permissions are granted, and onDestroy relies on this field staying
        // null until then. The listener is attached before startLocation, and
        // setOnceLocation(true) asks for a single fix.
        mLocationClient = new AMapLocationClient(getApplicationContext());


        //设置定位监听
        mLocationClient.setLocationListener(new WelcomeLocationListener());


        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);


        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


    }

    @Override
    protected void onDestroy() {
        // Null when getRxPermissionsSucc never ran, for example when permissions were not granted.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }


    class WelcomeLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored and does not advance step.
            if (amapLocation != null) {
                // Error code 0 means a valid fix. Its coordinates and its province, city and
                // district go into APP's static fields, and WelcomeModel.location reads the
                // latitude and longitude from there.
                if (amapLocation.getErrorCode() == 0) {

                    APP.longitude = amapLocation.getLongitude();
                    APP.latitude = amapLocation.getLatitude();
                    APP.nowProvince = amapLocation.getProvince();
                    APP.nowCity = amapLocation.getCity();
                    APP.nowRegion = amapLocation.getDistrict();
                    step++;
                    if (step == 2) {
                        mPresenter.location();
                    }

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //定位时间
                    Date date = new Date(amapLocation.getTime());

                } else {
                    // A failed fix still counts toward step, so a location error does not block
                    // the report. The report then goes out with whatever coordinates APP already
                    // holds.
                    step++;
                    if (step == 2) {
                        mPresenter.location();
                    }


                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    MyUtils.showLog("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    }


}
