package com.renrerio.tiyo.activity.changeuserfour;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个性签名 ("cutographs"). Last step of the profile wizard: the wizard's "bundle" gets the text
 * and the presenter saves the whole profile, logs in to IM and opens main; a LoginEvent closes
 * this step. With the boolean extra "isChange" (the profile editor) there is no bundle: the text
 * goes back as the result extra "cutographs".
 */
@Route(path = "/home/changeuserfore")
public class ChangeUserFourActivity extends MvpBaseActivity<ChangeUserFourPresenter> implements ChangeUserFourContract.View {
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.clk)
    TextView clk;
    private boolean isChange;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeUserFourComponent.builder()
                .appComponent(appComponent)
                .changeUserFourModule(new ChangeUserFourModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_changeuser_four;
    }

    @Override
    public void initMyView() {
        isChange = getIntent().getBooleanExtra("isChange", false);
        getTopBar().setTitle("个性签名");
        clk.setText(isChange ? "保存" : "完成");
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                String text = et1.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    MyUtils.showToast(getmContext(), "请填写个性签名");
                } else if (isChange) {
                    setResult(RESULT_OK, new Intent().putExtra("cutographs", text));
                    finish();
                } else {
                    Bundle bundle = getIntent().getBundleExtra("bundle");
                    bundle.putString("cutographs", text);
                    mPresenter.changeUser(bundle);
                }
            }
        });
    }

    @Override
    public void initMyData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }
}
