/*
 * Presenter for a nickname check: checkUserNickName hands the model's request to NetWorkMan tagged
 * with the NICKNAME code, and the network callbacks come back here. onSuccess tells the view the
 * check passed only when the event carries that code. onError shows the event's message in a tips
 * dialog with an error icon for any failed request, without checking the code.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.dialog.TipsDialog;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangeUserTwoPresenter extends MvpBasePresenter<ChangeUserTwoContract.Model, ChangeUserTwoContract.View> implements ChangeUserTwoContract.Presenter {

  /**
   * Request tag passed to NetWorkMan and compared with mNetWorkCode in onSuccess; events with any
   * other code are ignored there.
   */
  private final int NICKNAME = 1;

  @Inject
  public ChangeUserTwoPresenter(ChangeUserTwoContract.Model model, ChangeUserTwoContract.View rootView , RxErrorHandler handler, Application application, AppManager appManager) {
    super(model, rootView,handler, appManager,application);
  }

  @Override
  public void onSuccess(NetworkSuccessEvent event) {
    if(event.mNetWorkCode==NICKNAME){
      mView.checkUserNickNameSucc();
    }
  }

  @Override
  public void onError(NetworkCodeErrorEvent event) {
    // clkOk is left empty, so pressing OK adds no action of its own.
    TipsDialog tipsDialog = new TipsDialog(mView.getmContext(), "提示信息",event.msg) {
      @Override
      public void clkOk() {

      }
    };
    tipsDialog.show();
    tipsDialog.setIv(R.mipmap.dialog_error);
  }


  @Override
  public void checkUserNickName(String content) {
      // The constructed NetWorkMan is not stored; the request, the view, this presenter as
      // callback target and the NICKNAME tag are all handed to it in the constructor.
      new NetWorkMan<>(mModel.checkUserNickName(content), mView,this,NICKNAME,true);
  }
}
