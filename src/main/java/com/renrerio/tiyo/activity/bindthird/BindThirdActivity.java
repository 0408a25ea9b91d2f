/*
 * Binds a third-party identity to an existing account. The button checks both fields, then builds
 * a signed form from the typed phone, the encrypted password and the intent's "openId" and "type"
 * extras, and hands it to the presenter. The presenter answers through loginSucc, which opens home
 * and closes this screen, or through actFinish, which only closes it.
 */
package com.renrerio.tiyo.activity.bindthird;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the WeChat / QQ identity just authorised ("openId", "type": "1" WeChat, "0" QQ) to an
 * existing account given by phone and password, then logs in as the password login does.
 */
@Route(path = "/home/bindThird")
public class BindThirdActivity extends MvpBaseActivity<BindThirdPresenter> implements BindThirdContract.View {

    EditTextClean et1;
    EditTextClean et2;
    TextView clk;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as its View; the click handler calls that
        // presenter.
        DaggerBindThirdComponent.builder()
                .appComponent(appComponent)
                .bindThirdModule(new BindThirdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_bindthird;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("绑定Tiyo");
        et1.setInputType(InputType.TYPE_CLASS_PHONE);
        et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // An empty phone or password stops here with a toast, and nothing is sent.
                if (TextUtils.isEmpty(et1.getEtText()) || TextUtils.isEmpty(et2.getEtText())) {
                    MyUtils.showToast(getmContext(), "请填写完整");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", et1.getEtText());
                // The password is read raw from the inner EditText and encrypted, as the login
                // screen sends it, while the phone comes from getEtText.
                map.put("password", MyUtils.encrypt(et2.getEt().getText().toString()));
                map.put("openId", getIntent().getStringExtra("openId"));
                map.put("type", getIntent().getStringExtra("type"));
                // The sign is computed over the four fields already in the map. It is put last, so
                // it does not cover itself, and any field added after it would go unsigned.
                map.put("sign", MyUtils.getSign(map));
                mPresenter.thirdPartyBindInfo(map);
            }
        });
    }

    @Override
    public void initMyData() {
    }

    /**
     * Bound, IM logged in and location sent: home opens, and its LoginEvent closes the login
     * screens.
     */
    @Override
    public void loginSucc() {
        ARouter.getInstance().build("/home/main").navigation();
        finish();
    }

    @Override
    public void actFinish() {
        finish();
    }
}
