/*
 * Shows whether the user's account is linked to WeChat and QQ and lets the user link or unlink
 * each one. On start the presenter fetches the link state and calls searchThirdPartyStateSucc,
 * which draws the icons and labels and wires a click handler for each row. Tapping an unlinked row
 * runs Umeng platform authorization, and authListener then hands the returned openid to the
 * presenter. Tapping a linked row asks for confirmation before unlinking. After either request
 * succeeds, the presenter fetches the state again, which redraws the screen.
 */
package com.renrerio.tiyo.activity.threemanage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

@Route(path = "/home/ThreeManage")
public class ThreeManageActivity extends MvpBaseActivity<ThreeManagePresenter> implements ThreeManageContract.View {

    @BindView(R.id.b_wechat)
    TextView bWechat;
    @BindView(R.id.b_qq)
    TextView bQq;
    @BindView(R.id.wechat_ll)
    LinearLayout wechat_ll;
    @BindView(R.id.qq_ll)
    LinearLayout qq_ll;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.qq)
    ImageView qq;

    /**
     * Platform codes sent to the server as the type parameter; type + "" turns them into "1" for
     * WeChat and "0" for QQ.
     */
    private final int WECHAT = 1, QQ = 0;
    /**
     * Platform whose authorization is in progress. A click handler sets it just before
     * getPlatformInfo, and authListener.onComplete reads it back, because one listener serves both
     * platforms.
     */
    private int type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's injector and fills mPresenter; the presenter call in initMyData
        // depends on this having run.
        DaggerThreeManageComponent.builder()
                .appComponent(appComponent)
                .threeManageModule(new ThreeManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_three_manage;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("社交账号绑定");

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initMyData() {
        // Nothing is drawn here; the icons, labels and row clicks appear only once the result
        // reaches searchThirdPartyStateSucc.
        mPresenter.searchThirdPartyState();
    }

    @Override
    public void searchThirdPartyStateSucc(boolean isWeChatBind, boolean isQQBind) {
        wechat.setImageResource(isWeChatBind ? R.mipmap.wechat : R.mipmap.un_wechat);
        qq.setImageResource(isQQBind ? R.mipmap.qq : R.mipmap.un_qq);
        bWechat.setText(isWeChatBind ? "已绑定" : "未绑定");
        bQq.setText(isQQBind ? "已绑定" : "未绑定");
        // Each handler branches on the flags from this call: a linked row leads to the unlink
        // dialog, and an unlinked row leads to the client check and authorization.
        MyUtils.throttleClick(wechat_ll, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (isWeChatBind) {
                    unBind(WECHAT);
                } else {
                    // If the client is not installed, authorization is not started: the toast is
                    // shown and no loading indicator is raised.
                    if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), SHARE_MEDIA.WEIXIN)) {
                        MyUtils.showToast(getmContext(), "未安装微信客户端");
                        return;
                    }
                    type = WECHAT;
                    // Every authListener callback except onStart calls hideLoading, so this
                    // indicator is cleared on completion, error and cancel alike.
                    showLoading();
                    UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        });
        MyUtils.throttleClick(qq_ll, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (isQQBind) {
                    unBind(QQ);
                } else {
                    if (!UMShareAPI.get(getmActivity()).isInstall(getmActivity(), SHARE_MEDIA.QQ)) {
                        MyUtils.showToast(getmContext(), "未安装QQ客户端");
                        return;
                    }
                    type = QQ;
                    showLoading();
                    UMShareAPI.get(getmContext()).getPlatformInfo(getmActivity(), SHARE_MEDIA.QQ, authListener);
                }
            }
        });
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                MyUtils.showLog(entry.getKey() + "是" + entry.getValue());
            }
            // An empty result map means no user info came back, so a retry toast is shown and no
            // link request is made.
            if (data.isEmpty()) {
                MyUtils.showToast(getmContext(), "信息获取失败,请重试");
            } else {
                // Only the openid entry is forwarded. After a WeChat login type is 1, so the
                // presenter receives (openid, "1").
                mPresenter.completeLoginBindThirdParty(data.get("openid"), type + "");
            }
            hideLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            MyUtils.showToast(getmContext(), "登录授权失败");
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
        }
    };


    /**
     * The type parameter hides the field of the same name, so the dialog uses the argument and
     * leaves the pending-authorization field untouched. Cancel does nothing; only OK sends the
     * unlink request.
     */
    private void unBind(final int type) {
        String s = "";
        if (type == WECHAT) {
            s = "微信";
        } else {
            s = "QQ";
        }
        MyChoiceDialog choiceDialog = new MyChoiceDialog(getmContext(), "取消" + s + "绑定?") {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                mPresenter.unbindThirdPartyInfo(type + "");
            }
        };
        choiceDialog.show();
    }
}
