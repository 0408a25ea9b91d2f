/*
 * Settings screen. Dagger injects the presenter with this activity as its View, and the bound
 * phone number is shown from the intent. Each row opens its own route, and logout asks first.
 * Control then goes through the presenter: loginOut calls the server, and on success loginOutSucc
 * comes back here, ends the IM session and has the presenter take the user to login. Nothing is
 * stored on this screen besides the bound views.
 */
package com.renrerio.tiyo.activity.set;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.tencent.imsdk.TIMManager;

/**
 * Settings, opened from the drawer with the bound phone under "phone". The only way in to
 * change password, social bindings and about; logout ends the session on the server first.
 */
@Route(path = "/home/set")
public class SetActivity extends MvpBaseActivity<SetPresenter> implements SetContract.View {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.changepwd_ll)
    LinearLayout changepwdLl;
    @BindView(R.id.three_ll)
    LinearLayout threeLl;
    @BindView(R.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R.id.login_out)
    TextView loginOut;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the View and injects mPresenter, which the
        // logout path below depends on.
        DaggerSetComponent.builder()
                .appComponent(appComponent)
                .setModule(new SetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_set;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("设置");
        // With no "phone" extra this is null, and a TextView shows nothing for null text.
        phone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    public void initListeners() {
        // Each of the three rows only builds its route and navigates, and no extras are passed
        // along.
        MyUtils.throttleClick(changepwdLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/changepwd").navigation();
            }
        });
        MyUtils.throttleClick(threeLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/ThreeManage").navigation();
            }
        });
        MyUtils.throttleClick(aboutLl, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/about").navigation();
            }
        });
        MyUtils.throttleClick(loginOut, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Cancel does nothing. Only OK reaches the presenter, and its success returns
                // through loginOutSucc rather than here.
                new MyChoiceDialog(getmContext(), "确定退出登录?") {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onOkClick() {
                        mPresenter.loginOut();
                    }
                }.show();
            }
        });
    }

    @Override
    public void initMyData() {
    }

    /**
     * The server has dropped the token: leave IM, then wipe the session and open the login home
     * as a forced logout does (every open screen closes).
     */
    @Override
    public void loginOutSucc() {
        // IM logout is started with no callback, so goLogin runs at once without waiting for it to
        // finish.
        TIMManager.getInstance().logout(null);
        mPresenter.goLogin();
    }
}
