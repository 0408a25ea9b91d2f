/*
 * Provides the shared shell for portrait screens built on the arms BaseActivity: a top bar, a
 * center container that holds each subclass's own layout, a loading dialog, toasts, optional
 * pull-to-refresh handling, and sharing and third-party login through the Umeng SDK. onCreate
 * fixes the start-up order. It registers on the event bus, runs ARouter injection, sets up the
 * base views, then adds the subclass layout and binds ButterKnife, and only then calls the
 * subclass hooks initMyView, initListeners and initMyData. Presenter results come back through the
 * BaseContract.View methods. The refresh callbacks act only when haverefresh() is overridden to
 * return true.
 */
package com.renrerio.tiyo.arms.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.event.GoLoginHomeEvent;
import com.renrerio.tiyo.arms.ui.CommonTopBar;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MvpBaseActivity<P extends MvpBasePresenter> extends BaseActivity<P>
        implements BaseContract.View {
    protected FragmentManager mFragmentManager;
    private Unbinder mUnbinder;
    /**
     * Sent along with the openid to the presenter in uMengLoginListener, so it must be set before
     * an auth flow starts; otherwise null is passed.
     */
    public String thirdLoginType;
    private CommonTopBar topBar;
    private FrameLayout mCenterContent;
    /**
     * Set only when haverefresh() returns true, and each refresh method checks haverefresh()
     * before touching it.
     */
    private RefreshLayout refreshLayout;
    private Context mContext;
    /**
     * Built once in initBaseView and reused by showLoading and hideLoading; their null checks
     * cover calls made before it exists.
     */
    private QMUITipDialog myWaitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must be set before initBaseView, which builds the dialog from this context.
        mContext = this;
        // Guarded because EventBus throws if the same object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        // Order matters: initBaseView finds the center container, setCenterContentView fills it
        // and binds ButterKnife, and only after that can the subclass hooks use bound views.
        initBaseView();
        setCenterContentView();
        mFragmentManager = getSupportFragmentManager();
        initMyView();
        initListeners();
        initMyData();
    }

    private void initBaseView() {
        myWaitingDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // These ids belong to base_act, which initView returns as the activity layout; the top bar
        // must exist for the click listener set on the next lines.
        topBar = findViewById(R.id.rl_top_bar);
        mCenterContent = findViewById(R.id.activity_base_centerGroup);
        topBar.getIv_left().setOnClickListener(v -> finish());

    }

    private void setCenterContentView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with no parent, so layout_ attributes on the subclass layout's root are not
        // applied before it is added to the center container.
        View view = mInflater.inflate(setContentView(), null);
        if (haverefresh()){
            refreshLayout = view.findViewById(R.id.refreshLayout);
        }
        mCenterContent.addView(view);
        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * Posted by goLoginActivity; every registered screen built on this class closes itself once
     * the login route has been opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoLoginHomeEvent(GoLoginHomeEvent event) {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null or empty message falls back to a generic error toast.
        if (TextUtils.isEmpty(message)) {
            MyUtils.showToast(this, "未知错误");
        } else {
            MyUtils.showToast(this, message);
        }
    }

    @Override
    public void showNoNetWork() {
        MyUtils.showToast(getmContext(), "当前无网络,请检查网络");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Gives BaseActivity the shell layout; subclasses supply their own content through
        // setContentView() instead.
        return R.layout.base_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {
        // Showing or dismissing only on a change of state makes repeated calls harmless.
        if (myWaitingDialog != null && !myWaitingDialog.isShowing()) {
            myWaitingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (myWaitingDialog != null && myWaitingDialog.isShowing()) {
            myWaitingDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Lets subclasses adjust the shared top bar; it is null until initBaseView has run.
     */
    public CommonTopBar getTopBar() {
        return topBar;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left on a window that is going
        // away.
        hideLoading();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // ButterKnife returns Unbinder.EMPTY when nothing was bound, and that needs no unbind.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
    }

    /**
     * Reads the stored islogin flag. When the flag is false and gotoLoginAct is true, it also
     * opens the login route; it returns false in both cases.
     */
    public boolean checkLogin(boolean gotoLoginAct) {
        boolean islogin = SharedHelper.getInstance().getBoolean(this, "islogin");
        if (islogin) {
            return true;
        } else {
            if (gotoLoginAct){
                ARouter.getInstance().build("/home/loginhome").navigation();
            }
            return false;
        }
    }

    @Override
    public void refreshComplete() {
        if (!haverefresh()){
            return;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public Activity getmActivity() {
        return this;
    }

    @Override
    public Context getmContext() {
        return this;
    }

    @Override
    public boolean haverefresh() {
        return false;
    }

    /**
     * With nomore true, load-more ends in the no-more-data state; with false, only the current
     * load finishes.
     */
    @Override
    public void loadMoreComplete(boolean nomore) {
        if (!haverefresh()){
            return;
        }
        if (nomore){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void delLikesSucc() {

    }

    @Override
    public void addLikesSucc() {

    }

    @Override
    public void noMore(boolean nomore) {
        // Unlike loadMoreComplete, nomore false does nothing here and leaves any running load-more
        // untouched.
        if (!haverefresh()){
            return;
        }
        if (nomore){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void listEmpty(boolean isempty) {
        if (!haverefresh()){
            return;
        }
        // An empty list turns load-more off; for example, isempty true calls
        // setEnableLoadMore(false).
        refreshLayout.setEnableLoadMore(!isempty);
    }

    @Override
    public void goLoginActivity() {
        // Opening the login route first and then posting the event closes every registered screen
        // of this class, including this one.
        ARouter.getInstance().build("/home/loginhome").navigation();
        EventBus.getDefault().post(new GoLoginHomeEvent());
    }

    public void allShare(){
        UMWeb web = new UMWeb("http://share.example/app/share");
        web.setTitle("怎么找到一个玩游戏的Ta？");//标题
        UMImage image = new UMImage(getmContext(), R.mipmap.logo_fang);
        web.setThumb(image);  //缩略图
        web.setDescription("找队友寻CP想脱单，就用Tiyo这款APP！");//描述
        // Opens the share board limited to three targets. Results go to umShareListener, where
        // only onError acts, by toasting the error message.
        new ShareAction(getmActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyUtils.showToast(getmContext(), throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 第三方登录回调
     */
    public UMAuthListener uMengLoginListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Logs each returned field. When any data came back, it logs in through the presenter
            // with the openid entry; an empty map only shows a retry toast.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                MyUtils.showLog(key + "是" + value);
            }
            if (data.isEmpty()) {
                MyUtils.showToast(getmContext(),"信息获取失败,请重试");
            } else {
                // 无数据时不执行
                mPresenter.thirdPartyLogin(data.get("openid"),thirdLoginType);
            }
            // Each terminal callback hides the loading dialog, so whoever starts the auth flow can
            // show it beforehand.
            hideLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyUtils.showLog("platform=" + platform + "action=" + action + "t=" + t.toString());
            MyUtils.showToast(getmContext(),"登录授权失败");
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyUtils.showLog("requestCode:" + requestCode + ";resultCode:" + resultCode);
        // Forwards results so the Umeng SDK can finish share and auth flows and call
        // umShareListener or uMengLoginListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before the base class handles
        // the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1, for example 1.3 from large system text, is replaced by the
        // default configuration, so sp text sizes render at scale 1.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
