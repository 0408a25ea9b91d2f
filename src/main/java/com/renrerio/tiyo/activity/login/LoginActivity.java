/*
 * Shows the phone-and-password login screen, reachable through the router path /home/login, and
 * starts either an account login through the presenter or a WeChat or QQ sign-in through
 * UMShareAPI. Dagger wires the activity to LoginPresenter, passing the activity into LoginModule.
 * initListeners attaches throttled click handlers that open the forgot-password, register,
 * code-login and agreement screens, or collect the form into a signed parameter map. The isCheck
 * flag gates the account login, and a LoginEvent closes the screen.
 */
package com.renrerio.tiyo.activity.login;

import android.content.Intent;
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
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/login")
public class LoginActivity extends MvpBaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.code_login)
    TextView codeLogin;
    @BindView(R.id.et1)
    EditTextClean et1;
    @BindView(R.id.et2)
    EditTextClean et2;
    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.clk)
    TextView clk;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    /**
     * Agreement consent; starts true, is flipped only by the checkbox click handler, and account
     * login is refused while it is false.
     */
    private boolean isCheck = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // LoginModule receives this activity; inject(this) then fills the activity's @Inject
        // fields from the resulting graph.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_login;
    }

    @Override
    public void initMyData() {

    }

    @Override
    public void initMyView() {
        getTopBar().setTvRight("注册");
        // The phone input type brings up a numeric keypad for et1, and the password variation
        // masks what is typed into et2.
        et1.setInputType(InputType.TYPE_CLASS_PHONE);
        et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Delivered on the main thread; any posted LoginEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finish();
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(tvForget, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/forgetpwd").navigation();
            }
        });
        // The top bar's right text, set in initMyView, acts as the register button.
        MyUtils.throttleClick(getTopBar().getTv_right(), new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/register").navigation();
            }
        });
        MyUtils.throttleClick(codeLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/codelogin").navigation();
            }
        });
        MyUtils.throttleClick(tv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {

                ARouter.getInstance().build("/home/webview").withString("url", "tiyo/showdoc?code=TIYO_APP_USER_AGREEMENT").navigation();
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Both fields must be non-empty before consent is checked; otherwise a
                // fill-in-all-fields toast is shown and nothing is sent.
                if (!TextUtils.isEmpty(et1.getEtText()) && !TextUtils.isEmpty(et2.getEtText())) {
                    if (!isCheck) {
                        MyUtils.showToast(getmContext(), "请同意《Tiyo用户协议》");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("mobile", et1.getEtText());
                        // The password is read straight from the inner EditText and passed through
                        // MyUtils.encrypt before it enters the map.
                        map.put("password", MyUtils.encrypt(et2.getEt().getText().toString()));
                        map.put("mode", "1");
                        map.put("type", "Android");
                        map.put("code", "");
                        // getSign runs before put, so it sees exactly the five entries above and
                        // no sign entry; a field added after this line would not be seen by it.
                        map.put("sign", MyUtils.getSign(map));
                        mPresenter.login(map);
                    }
                } else {
                    MyUtils.showToast(getmContext(), "请填写完整");
                }
            }
        });
        MyUtils.throttleClick(wechatLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // If the WeChat client is missing, a toast is shown and neither the loading
                // indicator nor the request starts.
                if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), SHARE_MEDIA.WEIXIN)) {
                    MyUtils.showToast(getmContext(), "未安装微信客户端");
                    return;
                } else {
                    showLoading();
                    // Records which platform began the request, "1" for WeChat here and "0" for QQ
                    // below, since both buttons share uMengLoginListener.
                    thirdLoginType = "1";
                    UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), SHARE_MEDIA.WEIXIN, uMengLoginListener);
                }
            }
        });
        MyUtils.throttleClick(qqLogin, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                //检测是否安装QQ客户端
                if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), SHARE_MEDIA.QQ)) {
                    MyUtils.showToast(getmContext(), "未安装QQ客户端");
                    return;
                } else {
                    showLoading();
                    thirdLoginType = "0";
                    UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), SHARE_MEDIA.QQ, uMengLoginListener);
                }
            }
        });

        // Not throttled, unlike the other handlers; each tap flips consent and swaps the checkbox
        // image to match.
        checkbox.setOnClickListener(v -> {
            isCheck = !isCheck;
            checkbox.setImageResource(isCheck ? R.mipmap.chekbox_check : R.mipmap.checkbox_uncheck);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Passes the result on to UMShareAPI, which needs it to finish the WeChat or QQ
        // authorization started by getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
