/*
 * Resets a forgotten password using the register layout. The send button asks the presenter for an
 * SMS code for an 11-character phone number and, on success, starts a 60-second countdown. The
 * confirm button checks all four fields and that the two passwords match, then sends the phone,
 * the code and both passwords encrypted. retrievePassSucc closes the screen, and onDestroy cancels
 * the countdown.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyCountDownTimer;
import com.renrerio.tiyo.arms.utils.MyUtils;

/**
 * 忘记密码: the register form (phone, SMS code, new password twice) without the third-party row
 * and the agreement. The new password goes out in the login's form (MyUtils.encrypt), so logging
 * in with it works; the screen closes once the server's message is shown.
 */
@Route(path = "/home/forgetpwd")
public class ForgetPwdActivity extends MvpBaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    /**
     * et2 is the phone and et3 the SMS code; et4 and et5 are the new password and its repeat.
     */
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
    /**
     * These views come from the shared register layout. The third-party row and the agreement
     * checkbox are hidden in initMyView.
     */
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
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPwdComponent.builder()
                .appComponent(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_register;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("忘记密码");
        et2.setInputType(InputType.TYPE_CLASS_PHONE);
        // The code field also gets the phone keypad.
        et3.setInputType(InputType.TYPE_CLASS_PHONE);
        et4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et4.getEt().setHint("请输入新密码");
        et5.getEt().setHint("请再次输入新密码");
        clk.setText("确定");
        // Hides the third-party login row. The next line hides the whole row holding the agreement
        // checkbox, not just the box.
        showThirdLogin.setVisibility(View.GONE);
        ((View) checkbox.getParent()).setVisibility(View.GONE);
        // 60,000 ms in total, ticking every 500 ms, and it drives the sendYzm label.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 500, sendYzm);
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(sendYzm, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Only the length is checked: any 11 characters pass, while 10 or 12 get the
                // toast.
                if (et2.getEtText().length() != 11) {
                    MyUtils.showToast(getmContext(), "请输入正确的手机号");
                } else {
                    mPresenter.getSendCode(et2.getEtText());
                }
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Any empty field stops here with a toast. After that, the two passwords must be
                // equal as getEtText returns them, checked before encryption.
                if (TextUtils.isEmpty(et2.getEtText()) || TextUtils.isEmpty(et3.getEtText())
                        || TextUtils.isEmpty(et4.getEtText()) || TextUtils.isEmpty(et5.getEtText())) {
                    MyUtils.showToast(getmContext(), "请填写完整");
                } else if (!et4.getEtText().equals(et5.getEtText())) {
                    MyUtils.showToast(getmContext(), "两次输入的密码不一致");
                } else {
                    // Both passwords are encrypted with MyUtils.encrypt, the form login sends, so
                    // the new password works at login.
                    mPresenter.retrievePass(et2.getEtText(), et3.getEtText(),
                            MyUtils.encrypt(et4.getEtText()), MyUtils.encrypt(et5.getEtText()));
                }
            }
        });
    }

    @Override
    public void initMyData() {
    }

    @Override
    public void getSendCodeSucc() {
        // The countdown starts only once the server accepts the request. The button is disabled so
        // no second code is requested in the meantime.
        myCountDownTimer.start();
        sendYzm.setEnabled(false);
    }

    @Override
    public void retrievePassSucc() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so the timer does not keep ticking into a destroyed view.
        myCountDownTimer.cancel();
        super.onDestroy();
    }
}
