/*
 * Runs the shared account flows for many screens: password or third-party login, the chat login
 * that follows, chat-token refresh, location upload, appeal, file upload and like or unlike. Each
 * request wraps a model Observable in a NetWorkMan with a request code and this presenter as
 * INetWorkCallback, and results come back through onSuccess or onError, which switch on that code.
 * A successful login stores credentials in SharedHelper; imLogin then reads chatuserid and
 * chattoken back, and its success calls location, whose success marks the user logged in and opens
 * the main screen. IM failures may call refImUserSign, whose success stores a new chat token and
 * calls imLogin again.
 */
package com.renrerio.tiyo.arms.base;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.dialog.MyEditDialog;
import com.renrerio.tiyo.arms.dialog.TipsDialog;
import com.renrerio.tiyo.arms.network.INetWorkCallback;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MultipartBody;

/**
 * Generic over the contract's model and view so subclasses get typed mModel and mView for their
 * own screens while inheriting the shared flows below.
 */
@ActivityScope
public class MvpBasePresenter<M extends BaseContract.Model, V extends BaseContract.View> extends BasePresenter implements INetWorkCallback,BaseContract.Presenter {
    protected RxErrorHandler mErrorHandler;
    protected AppManager mAppManager;
    protected Application mApplication;
    protected M mModel;
    protected V mView;


    // tiyo 业务需要
    private final int APPEALCONTENT = 101;
    /**
     * Request codes handed to NetWorkMan and returned as event.mNetWorkCode; they must stay
     * distinct so the switches in onSuccess and onError route each result to the right branch.
     * UPLOADFILE has no case in either switch, so its success takes the default branch and its
     * failure goes to netError.
     */
    private final int LOCATION = 102;
    private final int REFIMUSERSIGN = 103;
    private final int THIRDPARTYLOGIN = 104;
    private final int LOGIN = 105;
    public final int UPLOADFILE = 10;
    private final int DELLIKES = 106;
    private final int ADDLIKES = 107;
    /**
     * Replaced by a new dialog on each imLogin call and dismissed in both IM callbacks.
     */
    private QMUITipDialog myWaitingDialog;

    /**
     * Built by Dagger through MvpBasePresenter_Factory; the view supplies the context used by
     * every dialog and SharedHelper call below.
     */
    @Inject
    public MvpBasePresenter(M model, V rootView, RxErrorHandler handler, AppManager appManager, Application application) {
        super(model, rootView);
        this.mModel = model;
        this.mView = rootView;
        this.mApplication = application;
        this.mErrorHandler = handler;
        this.mAppManager = appManager;
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // The cast of event.model in each case must match the Observable type returned by the
        // model method started with that code.
        switch (event.mNetWorkCode) {
            case ADDLIKES:
                // Shows the server's message for a like, then lets the view update its own like
                // state.
                BaseDTO success = (BaseDTO) event.model;
                TipsDialog tips = new TipsDialog(mView.getmContext(), "提示信息", success.getMessages()) {
                    @Override
                    public void clkOk() {

                    }
                };
                tips.show();
                tips.setIv(R.mipmap.dialog_tips_yellow);
                mView.addLikesSucc();
                break;
            case DELLIKES:
                mView.delLikesSucc();
                break;
            case LOGIN:
            case THIRDPARTYLOGIN:
                // Both login kinds return BaseDTO<LoginDTO>. The five values are stored before any
                // state check, so they stay stored whichever branch runs next; imLogin reads
                // chatuserid and chattoken back from here.
                final BaseDTO<LoginDTO> loginDTOBaseDTO = (BaseDTO<LoginDTO>) event.model;
                LoginDTO loginDTO = loginDTOBaseDTO.getData();
                SharedHelper.getInstance().putString(mView.getmContext(), "token", loginDTO.getToken());
                SharedHelper.getInstance().putString(mView.getmContext(), "refreshToken", loginDTO.getRefreshToken());
                SharedHelper.getInstance().putString(mView.getmContext(), "userid", loginDTO.getUserId());
                SharedHelper.getInstance().putString(mView.getmContext(), "chatuserid", loginDTO.getChatUserId());
                SharedHelper.getInstance().putString(mView.getmContext(), "chattoken", loginDTO.getChatToken());
                // Checked in order: prohibit states 40000, 40102 and 40103 each show a dialog and
                // end the flow; otherwise a perfection value of "0" sends the user to the profile
                // screen on OK; only when none of these applies does imLogin start.
                if (loginDTO.getProhibitState() == 40000) {
                    MyEditDialog editDialog = new MyEditDialog(mView.getmContext(), "提示信息", loginDTO.getProhibitStateMessage()) {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onOkClick(String content) {
                            // The entered text is sent as an appeal, and its result returns under
                            // APPEALCONTENT.
                            appeal(content);
                        }
                    };
                    editDialog.show();
                    editDialog.setHint("请填写原因进行申诉...");

                } else if (loginDTO.getProhibitState() == 40102) {
                    TipsDialog tipsDialog = new TipsDialog(mView.getmContext(), "提示信息", loginDTO.getProhibitStateMessage()) {
                        @Override
                        public void clkOk() {
                        }
                    };
                    tipsDialog.show();
                    tipsDialog.setIv(R.mipmap.dialog_tips_yellow);
                } else if (loginDTO.getProhibitState() == 40103) {
                    TipsDialog tipsDialog = new TipsDialog(mView.getmContext(), "提示信息", loginDTO.getProhibitStateMessage() + " 继续申诉请联系客服QQ:100000001,长按复制") {
                        @Override
                        public void clkOk() {
                        }
                    };
                    tipsDialog.show();
                    tipsDialog.setIv(R.mipmap.dialog_error);
                    tipsDialog.longClick();
                } else if (loginDTO.getPerfection().equals("0")) {
                    TipsDialog tipsDialog = new TipsDialog(mView.getmContext(), "提示信息", "您的资料未完善,请补充资料") {
                        @Override
                        public void clkOk() {
                            ARouter.getInstance().build("/home/changeuserone").navigation();
                        }
                    };
                    tipsDialog.show();
                    tipsDialog.setIv(R.mipmap.dialog_tips_yellow);
                } else {
                    imLogin();
                }
                break;
            // A fresh chat token is stored first, because imLogin reads it back from SharedHelper.
            // It then retries the IM login.
            case REFIMUSERSIGN:
                BaseDTO<RefImUserSignDTO> refImUserSignBase = (BaseDTO<RefImUserSignDTO>) event.model;
                RefImUserSignDTO refImUserSignDTO = refImUserSignBase.getData();
                String chatToken = refImUserSignDTO.getChatToken();
                SharedHelper.getInstance().putString(mView.getmContext(), "chattoken", chatToken);
                imLogin();
                break;
            // Last step of the login chain; islogin is set true only here, after the IM login and
            // location upload have both succeeded.
            case LOCATION:
                // 更新用户坐标信息成功
                SharedHelper.getInstance().putBoolean(mView.getmContext(), "islogin", true);
                ARouter.getInstance().build("/home/main").navigation();
                break;
            case APPEALCONTENT:
                // 申诉成功
                TipsDialog tipsDialog = new TipsDialog(mView.getmContext(), "提示信息", ((BaseDTO) event.model).getMessages()) {
                    @Override
                    public void clkOk() {
                    }
                };
                tipsDialog.show();
                tipsDialog.setIv(R.mipmap.dialog_tips_yellow);
                break;
            default:
                break;
        }
    }

    /**
     * Counts IM login failures for this presenter. It is read and raised only in imLogin's error
     * callback and never reset in this class, so the count spans every imLogin call made by this
     * instance.
     */
    int loginCount = 0;

    @Override
    public void onError(NetworkCodeErrorEvent event) {
        // Only the two login codes get their own handling; a failure of any other request ends in
        // netError.
        switch (event.mNetWorkCode){
            case LOGIN:
                TipsDialog tipsDialog = new TipsDialog(mView.getmContext(),"登录失败",event.msg) {
                    @Override
                    public void clkOk() {

                    }
                };
                tipsDialog.show();
                tipsDialog.setIv(R.mipmap.dialog_error);
                break;
            case THIRDPARTYLOGIN:
                // Code 40104 on a third-party login offers two ways on: OK opens the bind screen
                // and Cancel opens the register screen. Both need the openId and loginType saved
                // by thirdPartyLogin, and neither navigates if either is empty.
                if (event.code == 40104 ) {
                    MyChoiceDialog choiceDialog = new MyChoiceDialog(mView.getmContext(), event.msg, "绑定Tiyo","注册新账号") {

                        @Override
                        public void onCancelClick() {
                            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(loginType)) {
                                ARouter.getInstance().build("/home/register").withString("openId",openId).withString("type",loginType).navigation();
                            }
                        }

                        @Override
                        public void onOkClick() {
                            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(loginType)) {
                                ARouter.getInstance().build("/home/bindThird").withString("openId",openId).withString("type",loginType).navigation();
                            }
                        }
                    };
                    choiceDialog.show();
                    choiceDialog.setIv(R.mipmap.dialog_tips_yellow);
                } else {
                    netError(event.msg);
                }
                break;
            default:
                netError(event.msg);
                break;
        }
    }

    /**
     * Shows the message, or a fixed fallback when it is null or empty. In both cases it ends any
     * refresh or load-more on the view so their indicators stop.
     */
    private void netError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mView.showMessage(msg);
            mView.refreshComplete();
            mView.loadMoreComplete(false);
        } else {
            mView.showMessage("未知错误");
            mView.refreshComplete();
            mView.loadMoreComplete(false);
        }
    }

    /**
     * Logs in to the chat server with credentials stored earlier by the login or token-refresh
     * branch of onSuccess; a loading dialog covers the call.
     */
    private void imLogin() {
        myWaitingDialog = new QMUITipDialog.Builder(mView.getmContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        myWaitingDialog.show();
        // 登陆腾讯IM服务器
        TIMManager.getInstance().login(SharedHelper.getInstance().getString(mView.getmContext(), "chatuserid"), SharedHelper.getInstance().getString(mView.getmContext(), "chattoken"), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                MyUtils.showLog("imLogin onError=" + code + ":" + desc);
                MyUtils.showLog("聊天服务器登陆失败,请重试");
                myWaitingDialog.dismiss();
                // The listed codes, or the third failure, request a new chat token, and success
                // there calls imLogin again. The counter is checked before the increment, so
                // failures 1, 2 and 3 see 0, 1 and 2. Only the third forces a refresh whatever the
                // code; after it, and on any failure that asks for no refresh, the user is told.
                if ((code == 6206||code == 70001||code == 70002|| code == 70003 ||code == 70005||code == 70009||code == 70013||code == 70014||code == 70016||code == 70052) && loginCount < 2||loginCount==2){
                    // 去刷新IMToken
                    refImUserSign();

                } else {
                    mView.showMessage("聊天服务器登陆失败,请重试");
                }
                loginCount++;
            }

            @Override
            public void onSuccess() {
                // On success the flow moves on to the location upload, whose success finishes the
                // login chain.
                myWaitingDialog.dismiss();
                MyUtils.showLog("TIMManager.getInstance().login/onSuccess");
                // 上传定位信息
                location();
            }
        });
    }

    /**
     * The request code is ignored, so every request shows and hides the same view loading
     * indicator.
     */
    @Override
    public void showLoading(int code) {

        mView.showLoading();
    }

    @Override
    public void hideLoading(int code) {
        mView.hideLoading();
    }

    /**
     * Clears every credential that the login branch of onSuccess stores and sets islogin false
     * before sending the view to its login screen.
     */
    @Override
    public void goLogin() {
        SharedHelper.getInstance().putString(mView.getmContext(),"token","");
        SharedHelper.getInstance().putString(mView.getmContext(),"refreshToken","");
        SharedHelper.getInstance().putString(mView.getmContext(),"userid","");
        SharedHelper.getInstance().putString(mView.getmContext(),"chatuserid","");
        SharedHelper.getInstance().putString(mView.getmContext(),"chattoken","");
        SharedHelper.getInstance().putBoolean(mView.getmContext(),"islogin",false);
        mView.goLoginActivity();
    }

    @Override
    public void showNoNetWork() {
        mView.showNoNetWork();
    }

    @Override
    public void login(Map<String, String> params) {
        // Params go to the model as the caller built them; unlike the other requests, no token or
        // sign is added for login.
        new NetWorkMan<>(mModel.login(params),mView,this,LOGIN,true);
    }

    /**
     * Kept from the last thirdPartyLogin call so the 40104 dialog in onError can pass them on to
     * the bind or register screen.
     */
    private String openId;
    private String loginType;

    @Override
    public void thirdPartyLogin(String openId, String loginType) {
        // Stored before the request starts, so they are already set when onError handles its
        // failure.
        this.openId = openId;
        this.loginType = loginType;
        new NetWorkMan<>(mModel.thirdPartyLogin(openId, loginType), mView, this, THIRDPARTYLOGIN, true);
    }

    @Override
    public void appeal(String appealContent) {
        new NetWorkMan<>(mModel.appeal(appealContent),mView,this,APPEALCONTENT,true);
    }

    @Override
    public void refImUserSign() {
        // Its success stores the returned chat token and retries imLogin.
        new NetWorkMan<>(mModel.refImUserSign(), mView, this, REFIMUSERSIGN, true);
    }

    @Override
    public void location() {
        // Its success sets islogin and opens the main screen.
        new NetWorkMan<>(mModel.location(), mView, this, LOCATION, true);
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> list) {
        // onSuccess here has no UPLOADFILE case, so a successful upload takes the default branch
        // unless onSuccess is overridden.
        new NetWorkMan<>(mModel.uploadFile(list), mView, this, UPLOADFILE, true);
    }

    @Override
    public void delLikes(String id) {
        new NetWorkMan<>(mModel.delLikes(id), mView, this, DELLIKES, true);
    }

    @Override
    public void addLikes(String chatUserId, String id) {
        // Besides the like request, the model also starts removing chatUserId from the IM
        // blacklist.
        new NetWorkMan<>(mModel.addLikes(chatUserId,id),mView,this,ADDLIKES,true);
    }
}
