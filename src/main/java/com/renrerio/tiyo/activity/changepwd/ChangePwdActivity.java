/*
 * Changes the password. The button checks that all three fields are filled and that the new
 * password and its confirmation match as typed, then sends all three encrypted through the
 * presenter. changePassSucc closes the screen.
 */
package com.renrerio.tiyo.activity.changepwd;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

/**
 * Change password from the settings: old, new and confirm. All three are sent in the form login
 * sends a password (MyUtils.encrypt), so the new one logs in afterwards.
 */
@Route(path = "/home/changepwd")
public class ChangePwdActivity extends MvpBaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.et1)
    EditTextClean et1;
    @BindView(R.id.et2)
    EditTextClean et2;
    @BindView(R.id.et3)
    EditTextClean et3;
    @BindView(R.id.clk)
    TextView clk;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangePwdComponent.builder()
                .appComponent(appComponent)
                .changePwdModule(new ChangePwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_changepwd;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("修改密码");
        // All three fields mask their input the same way.
        for (EditTextClean et : new EditTextClean[]{et1, et2, et3}) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Any empty field stops here with a toast, before the match check runs.
                if (TextUtils.isEmpty(et1.getEtText()) || TextUtils.isEmpty(et2.getEtText()) || TextUtils.isEmpty(et3.getEtText())) {
                    MyUtils.showToast(getmContext(), "请填写完整");
                } else if (!pwd(et2).equals(pwd(et3))) {
                    MyUtils.showToast(getmContext(), "两次输入的密码不一致");
                } else {
                    // Old, new and confirm are each encrypted on their own. The confirm value is
                    // sent as well, even though it is equal to the new one by this point.
                    mPresenter.changePass(MyUtils.encrypt(pwd(et1)), MyUtils.encrypt(pwd(et2)), MyUtils.encrypt(pwd(et3)));
                }
            }
        });
    }

    /**
     * The text as typed, untrimmed, as the login screen encrypts it.
     */
    private static String pwd(EditTextClean et) {
        return et.getEt().getText().toString();
    }

    @Override
    public void initMyData() {
    }

    @Override
    public void changePassSucc() {
        finish();
    }
}
