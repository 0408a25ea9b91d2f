/*
 * Drives a login screen where the user signs in with a phone number and an SMS code, or through
 * WeChat or QQ by way of UMShareAPI. setupActivityComponent injects the presenter, initMyView
 * prepares the two input fields and the send-code countdown, and initListeners wires every
 * clickable view, all of them through MyUtils.throttleClick except the checkbox. A send-code tap
 * goes to the presenter, which calls back getSendCodeSucc to start the countdown; a login tap
 * builds a signed parameter map for mPresenter.login. A LoginEvent closes the screen, and
 * onDestroy cancels the countdown.
 */
package com.renrerio.tiyo.activity.codelogin;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyCountDownTimer;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the screen with ARouter under this path, so callers that build the same string reach
 * it.
 */
@Route(path = "/home/codelogin")
public class CodeLoginActivity extends MvpBaseActivity<CodeLoginPresenter> implements CodeLoginContract.View {
    @BindView(R.id.et2)
    EditTextClean et2;
    @BindView(R.id.et3)
    EditTextClean et3;
    @BindView(R.id.send_yzm)
    TextView sendYzm;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.phone_login)
    TextView phoneLogin;
    @BindView(R.id.clk)
    TextView clk;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.tv1)
    TextView tv1;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Agreement checkbox state; it starts true, so login is allowed until the user toggles it off,
     * and the login click refuses to continue while it is false.
     */
    private boolean isCheck = true;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity-scoped component from the app component, passing this activity in as
        // the contract view through CodeLoginModule, then injects the presenter into this
        // activity.
        DaggerCodeLoginComponent
                .builder()
                .appComponent(appComponent)
                .codeLoginModule(new CodeLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_codelogin;
    }

    @Override
    public void initMyView() {
        getTopBar().setTvRight("注册");
        // Both fields get the phone input type, including the code field et3, so each opens a
        // numeric phone keypad.
        et2.setInputType(InputType.TYPE_CLASS_PHONE);
        et3.setInputType(InputType.TYPE_CLASS_PHONE);
        // Countdown of 60 * 1000 = 60000 ms ticking every 500 ms, bound to sendYzm; it is created
        // here but only started by getSendCodeSucc.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 500, sendYzm);
    }

    @Override
    public void initMyData() {

    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(tvForget, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/forgetpwd").navigation();
            }
        });
        MyUtils.throttleClick(phoneLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/login").navigation();
            }
        });
        MyUtils.throttleClick(sendYzm, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Only the length is checked: exactly 11 characters passes, so a 10-character
                // entry shows a toast and sends no request.
                if (et2.getEtText().length() != 11) {
                    MyUtils.showToast(getmContext(), "请输入正确的手机号");
                } else {
                    // The presenter performs the request and, on success, calls getSendCodeSucc to
                    // start the countdown.
                    mPresenter.getSendCode(et2.getEtText());
                }
            }
        });
        MyUtils.throttleClick(getTopBar().getTv_right(), new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/register").navigation();
            }
        });
        // Plain listener rather than throttled, so each tap flips isCheck at once and swaps the
        // image to match the new state.
        checkbox.setOnClickListener(v -> {
            isCheck = !isCheck;

            checkbox.setImageResource(isCheck ? R.mipmap.chekbox_check : R.mipmap.checkbox_uncheck);
        });
        MyUtils.throttleClick(tv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Opens the in-app web view with a relative url that names the user agreement
                // document.
                ARouter.getInstance().build("/home/webview").withString("url","tiyo/showdoc?code=TIYO_APP_USER_AGREEMENT").navigation();
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Empty fields are checked before the agreement, so a user with both problems sees
                // the fill-in toast first; either case stops login.
                if (TextUtils.isEmpty(et2.getEtText()) || TextUtils.isEmpty(et3.getEtText())) {
                    MyUtils.showToast(getmContext(), "请填写完整");
                }else if(!isCheck){
                    MyUtils.showToast(getmContext(), "请同意《Tiyo用户协议》");
                } else {
                    // Password stays empty and mode, type and code are set alongside the mobile
                    // number for the code-based login request.
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", et2.getEtText());
                    map.put("password", "");
                    map.put("mode", "2");
                    map.put("type", "Android");
                    map.put("code", et3.getEtText());
                    // The sign is computed from the map holding the five entries above, so any new
                    // parameter must be put before this line to be covered.
                    map.put("sign", MyUtils.getSign(map));
                    mPresenter.login(map);
                }

            }
        });
        MyUtils.throttleClick(wechatLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The install check runs first; without the client only a toast is shown and no
                // loading state starts.
                if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), SHARE_MEDIA.WEIXIN)) {
                    MyUtils.showToast(getmContext(), "未安装微信客户端");
                } else {
                    showLoading();
                    // Records which platform was chosen, "1" here and "0" for QQ below, before the
                    // shared uMengLoginListener receives the platform info result.
                    thirdLoginType = "1";
                    UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), SHARE_MEDIA.WEIXIN, uMengLoginListener);
                }
            }
        });
        MyUtils.throttleClick(qqLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), SHARE_MEDIA.QQ)) {
                    MyUtils.showToast(getmContext(), "未安装QQ客户端");
                } else {
                    showLoading();
                    thirdLoginType = "0";
                    UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), SHARE_MEDIA.QQ, uMengLoginListener);
                }
            }
        });
    }
    /**
     * Any LoginEvent delivered on the main thread closes this screen, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finish();
    }
    /**
     * Called by the presenter after a successful send-code response; it starts the 60-second
     * countdown and disables sendYzm so no second request can be made from it.
     */
    public void getSendCodeSucc() {
        myCountDownTimer.start();
        sendYzm.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the activity is torn down, so it stops ticking against views
        // that are going away.
        myCountDownTimer.cancel();
        super.onDestroy();
    }
}
