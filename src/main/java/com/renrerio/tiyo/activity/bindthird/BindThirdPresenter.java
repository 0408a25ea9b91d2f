/*
 * Drives the third-party bind login. thirdPartyBindInfo sends the bind request; on success the
 * tokens are saved, the reply's prohibit and profile state decide whether the screen closes, and
 * otherwise the chat server login starts. A chat login that succeeds calls location, whose success
 * marks the user as logged in and tells the view. Certain chat login failures call refImUserSign,
 * which saves a fresh chat token and tries the chat login once more.
 */
package com.renrerio.tiyo.activity.bindthird;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BindThirdPresenter
		extends MvpBasePresenter<BindThirdContract.Model, BindThirdContract.View>
		implements BindThirdContract.Presenter {

	@Inject
	public BindThirdPresenter(
			BindThirdContract.Model model,
			BindThirdContract.View rootView,
			RxErrorHandler handler,
			Application application,
			AppManager appManager) {
		// super takes the app manager before the application, the reverse of this constructor's
		// parameter order.
		super(model, rootView, handler, appManager, application);
	}

	/**
	 * Request codes handed to NetWorkMan with each call; onSuccess compares event.mNetWorkCode
	 * against them.
	 */
	private final int THIRDPARTYBINDINFO = 1;
	private final int LOCATION = 2;
	private final int REFIMUSERSIGN = 4;
	/**
	 * Loading dialog shared by both chat login paths; each path creates a new one before logging
	 * in, and the callbacks dismiss it.
	 */
	private QMUITipDialog myWaitingDialog;

	@Override
	public void onSuccess(NetworkSuccessEvent event) {
		switch (event.mNetWorkCode) {
			case THIRDPARTYBINDINFO:
				// Tokens and chat ids are saved before any state check, so they are kept even when
				// the screen then closes.
				LoginDTO dto = (LoginDTO) ((BaseDTO) event.model).getData();
				SharedHelper.getInstance()
						.putString(mView.getmContext(), "token", dto.getToken());
				SharedHelper.getInstance()
						.putString(mView.getmContext(), "refreshToken", dto.getRefreshToken());
				SharedHelper.getInstance()
						.putString(mView.getmContext(), "userid", dto.getUserId());
				SharedHelper.getInstance()
						.putString(mView.getmContext(), "chatuserid", dto.getChatUserId());
				SharedHelper.getInstance()
						.putString(mView.getmContext(), "chattoken", dto.getChatToken());

				// States 40000, 40102 and 40103 each show the server's message in a toast and
				// close the screen without a chat login.
				if (dto.getProhibitState() == 40000) {
					MyUtils.showToast(mView.getmContext(), "绑定成功," + dto.getProhibitStateMessage() + ",请重新登陆");
					mView.actFinish();
				}
				else if (dto.getProhibitState() == 40102) {
					MyUtils.showToast(mView.getmContext(), "绑定成功," + dto.getProhibitStateMessage() + ",请重新登陆");
					mView.actFinish();
				}
				else if (dto.getProhibitState() == 40103) {
					MyUtils.showToast(mView.getmContext(), "绑定成功," + dto.getProhibitStateMessage() + ",请重新登陆");
					mView.actFinish();
				} else if (dto.getPerfection().equals("0")){
					MyUtils.showToast(mView.getmContext(),"绑定成功,您的资料未完善,请重新登陆补充资料");
					mView.actFinish();
				}
				else {
					myWaitingDialog = new QMUITipDialog.Builder(mView.getmContext())
							.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
							.setTipWord("正在加载")
							.create();
					myWaitingDialog.show();
					TIMManager.getInstance()
							.login(
									dto.getChatUserId(),
									dto.getChatToken(),
									new TIMCallBack() {
										@Override
										public void onError(int code, String desc) {
											MyUtils.showLog("imLogin onError=" + code + ":" + desc);
											MyUtils.showLog("聊天服务器登陆失败,请重试");
											myWaitingDialog.dismiss();
											// Only these codes trigger a chat-signature refresh,
											// and REFIMUSERSIGN then logs in again. Any other code
											// closes the dialog, says so and leaves the screen open.
											if (code == 6206 || code == 70001 || code == 70002 || code == 70003 || code == 70005 || code == 70013
													|| code == 70014 || code == 70016 || code == 70052) {
												refImUserSign();
											} else {
												MyUtils.showToast(mView.getmContext(), "聊天服务器登陆失败,请重试");
											}
										}

										@Override
										public void onSuccess() {
											myWaitingDialog.dismiss();
											MyUtils.showLog("TIMManager.getInstance().login/onSuccess");
											// Chat login must succeed before location runs, so the
											// login flag is set only after both.
											location();
										}
									});
				}
				break;

			case LOCATION:
				// The login flag is written only here, once location has succeeded, and then the
				// view is told.
				SharedHelper.getInstance()
						.putBoolean(mView.getmContext(), "islogin", true);
				mView.loginSucc();
				break;

			case REFIMUSERSIGN:
				// The refreshed token overwrites "chattoken", and the login below reads it back
				// from storage together with the chat id saved at bind time.
				SharedHelper.getInstance()
						.putString(
								mView.getmContext(),
								"chattoken",
								((RefImUserSignDTO) ((BaseDTO) event.model).getData()).getChatToken());
				myWaitingDialog = new QMUITipDialog.Builder(mView.getmContext())
						.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
						.setTipWord("正在加载")
						.create();
				myWaitingDialog.show();

				TIMManager.getInstance()
						.login(
								SharedHelper.getInstance().getString(mView.getmContext(), "chatuserid"),
								SharedHelper.getInstance().getString(mView.getmContext(), "chattoken"),
								new TIMCallBack() {
									@Override
									public void onError(int code, String desc) {
										MyUtils.showLog("imLogin onError=" + code + ":" + desc);
										myWaitingDialog.dismiss();
										// A failure after the refresh closes the screen instead of
										// refreshing again, so the refresh never loops.
										mView.actFinish();
										MyUtils.showToast(mView.getmContext(), "聊天服务器登陆失败,请重试");
									}

									@Override
									public void onSuccess() {
										myWaitingDialog.dismiss();
										MyUtils.showLog("TIMManager.getInstance().login/onSuccess");
										location();
									}
								});
				break;
		}
	}

	@Override
	public void thirdPartyBindInfo(Map<String, String> map) {
		new NetWorkMan<>(
				mModel.thirdPartyBindInfo(map), mView, this, THIRDPARTYBINDINFO, true);
	}

	@Override
	public void refImUserSign() {
		// Called from the chat login error path; its reply is handled under REFIMUSERSIGN.
		new NetWorkMan<>(mModel.refImUserSign(), mView, this, REFIMUSERSIGN, true);
	}

	@Override
	public void location() {
		// Called after a chat login succeeds; its reply is handled under LOCATION.
		new NetWorkMan<>(mModel.location(), mView, this, LOCATION, true);
	}
}
