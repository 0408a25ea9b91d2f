/*
 * Checks the registration form, requests the SMS code and submits the account map to the
 * presenter, and can also start a WeChat or QQ login from the same screen. Fields et2 to et5 hold
 * the phone, the code, the password and the repeated password. The openId and type extras decide
 * whether the third-party row is shown and whether the submit map carries them. The code button's
 * countdown starts only in getSendCodeSucc, and the timer is cancelled in onDestroy.
 */
package com.renrerio.tiyo.activity.register;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 注册: phone, SMS code and password twice. When opened after an unbound WeChat/QQ login it gets
 * that login's "openId" and "type", sends them with the form (the new account is bound to it) and
 * hides the third-party row. On success the presenter stores the session and opens the profile
 * wizard; a LoginEvent closes this screen.
 */
@Route(path = "/home/register")
public class RegisterActivity extends MvpBaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et2)
    EditTextClean et2;
    @BindView(R.id.et3)
    EditTextClean et3;
    @BindView(R.id.send_yzm)
    TextView sendYzm;
    @BindView(R.id.et4)
    EditTextClean et4;
    @BindView(R.id.et5)
    EditTextClean et5;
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
    @BindView(R.id.showThirdLogin)
    LinearLayout showThirdLogin;
    /**
     * Runs the code button's countdown, which is created in initMyView.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Agreement consent; it starts as true and each tap on the checkbox icon flips it.
     */
    private boolean isCheck = true;
    private String openId;
    private String type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_register;
    }

    @Override
    public void initMyView() {
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");
        getTopBar().setTitle("注册");
        et2.setInputType(InputType.TYPE_CLASS_PHONE);
        et3.setInputType(InputType.TYPE_CLASS_PHONE);
        et4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        clk.setText("注册");
        if (!TextUtils.isEmpty(openId)) {
            showThirdLogin.setVisibility(View.GONE);
        }
        // Runs for 60 000 ms in total with a tick every 500 ms, shown on the code button; it is
        // only started in getSendCodeSucc.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 500, sendYzm);
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(sendYzm, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Only the length is checked: exactly 11 characters is needed, so 10 or 12 are
                // refused.
                if (et2.getEtText().length() != 11) {
                    MyUtils.showToast(getmContext(), "请输入正确的手机号");
                } else {
                    mPresenter.getSendCode(et2.getEtText());
                }
            }
        });
        checkbox.setOnClickListener(v -> {
            isCheck = !isCheck;
            checkbox.setImageResource(isCheck ? R.mipmap.chekbox_check : R.mipmap.checkbox_uncheck);
        });
        MyUtils.throttleClick(tv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Opens the user agreement document through the webview route with a relative url.
                ARouter.getInstance().build("/home/webview").withString("url", "tiyo/showdoc?code=TIYO_APP_USER_AGREEMENT").navigation();
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The checks run in order: empty fields, then a password mismatch, then missing
                // consent. Only the first failure is shown as a toast.
                if (TextUtils.isEmpty(et2.getEtText()) || TextUtils.isEmpty(et3.getEtText())
                        || TextUtils.isEmpty(et4.getEtText()) || TextUtils.isEmpty(et5.getEtText())) {
                    MyUtils.showToast(getmContext(), "请填写完整");
                } else if (!et4.getEtText().equals(et5.getEtText())) {
                    MyUtils.showToast(getmContext(), "两次输入的密码不一致");
                } else if (!isCheck) {
                    MyUtils.showToast(getmContext(), "请同意《Tiyo用户协议》");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", et2.getEtText());
                    map.put("code", et3.getEtText());
                    // Both passwords go through MyUtils.encrypt, while the equality check above
                    // compares the plain text.
                    map.put("password", MyUtils.encrypt(et4.getEtText()));
                    map.put("repassword", MyUtils.encrypt(et5.getEtText()));
                    // The binding fields are added only when both are present, so a half-filled
                    // pair is left out.
                    if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(type)) {
                        map.put("openId", openId);
                        map.put("type", type);
                    }
                    // The model sends the map as given, so the sign is put here, last.
                    map.put("sign", MyUtils.getSign(map));
                    mPresenter.register(map);
                }
            }
        });
        MyUtils.throttleClick(wechatLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // "1" marks WeChat and "0" marks QQ as the type of the login attempt.
                thirdLogin(SHARE_MEDIA.WEIXIN, "1", "未安装微信客户端");
            }
        });
        MyUtils.throttleClick(qqLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                thirdLogin(SHARE_MEDIA.QQ, "0", "未安装QQ客户端");
            }
        });
    }

    /**
     * As on the login screens: the shared uMengLoginListener sends thirdPartyLogin with the type.
     */
    private void thirdLogin(SHARE_MEDIA media, String loginType, String notInstalled) {
        // Stops with a toast, before any loading indicator appears, when that platform's app is
        // not installed.
        if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), media)) {
            MyUtils.showToast(getmContext(), notInstalled);
            return;
        }
        showLoading();
        // Set before the request, so the shared listener sends the type of this attempt.
        thirdLoginType = loginType;
        UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), media, uMengLoginListener);
    }

    @Override
    public void initMyData() {
    }

    @Override
    public void getSendCodeSucc() {
        // The countdown starts only after the code request succeeded, and the button is disabled
        // meanwhile.
        myCountDownTimer.start();
        sendYzm.setEnabled(false);
    }

    /**
     * Closes on any LoginEvent, which is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown, so no further tick touches sendYzm once the screen
        // is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }
}
