/*
 * Sends report requests through the model and reacts to successful network results by their code.
 * report wraps the model's Observable in a NetWorkMan tagged with REPORT and with this presenter.
 * onSuccess then switches on the code, passing upload results to the view and showing a dialog
 * with the server's message after a report.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.dialog.TipsDialog;
import com.renrerio.tiyo.arms.event.JuBaoSuccEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class JuBaoInfoPresenter extends MvpBasePresenter<JuBaoInfoContract.Model, JuBaoInfoContract.View>
        implements JuBaoInfoContract.Presenter {

    /**
     * Network code that ties a report request to its branch in onSuccess.
     */
    private final int REPORT = 4;

    @Inject
    public JuBaoInfoPresenter(JuBaoInfoContract.Model model, JuBaoInfoContract.View rootView,RxErrorHandler handler,
                              Application application,AppManager appManager) {
        // The base constructor takes appManager before application, the reverse of this
        // constructor's parameter order.
        super(model, rootView,handler,appManager,application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        switch (event.mNetWorkCode) {
            // file upload result
            case UPLOADFILE:
                // Assumes the data of an upload reply is a List<UploadFileDTO>; the cast is
                // unchecked.
                mView.uploadFileSucc((List<UploadFileDTO>) ((BaseDTO) event.model).getData());
                break;
            case REPORT:
                TipsDialog tipsDialog = new TipsDialog(mView.getmContext(), "提示信息", ((BaseDTO) event.model).getMessages()) {
                    @Override
                    public void clkOk() {
                        // The event is posted only when clkOk runs, so JuBaoSuccEvent listeners
                        // hear nothing while the dialog is still open; codes other than these two
                        // fall through untouched.
                        EventBus.getDefault().post(new JuBaoSuccEvent());
                    }
                };
                tipsDialog.show();
                tipsDialog.setIv(R.mipmap.dialog_tips_yellow);
                break;
        }
    }

    @Override
    public void report(String id, String reason, String text, String imgs,String type) {
        new NetWorkMan(mModel.report(id, reason, text, imgs,type), mView, this, REPORT, true);
    }


}
