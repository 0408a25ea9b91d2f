/*
 * Presenter for the dynamic-detail screen. Each public action asks the model for an Observable and
 * hands it to a new NetWorkMan, together with the view, this presenter, a request code and the
 * flag true. Successful results return through onSuccess, which uses the request code to choose
 * the matching View callback.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DynamicInfoPresenter extends MvpBasePresenter<DynamicInfoContract.Model, DynamicInfoContract.View>
        implements DynamicInfoContract.Presenter {

    /**
     * Request codes link each call to its branch in onSuccess. They must stay distinct, or one
     * call's result would reach another call's callback.
     */
    private final int GETDYNAMICBYID = 1;
    private final int DELDYNAMIC = 2;
    private final int COMMENT = 3;
    private final int PRAISE = 4;

    @Inject
    public DynamicInfoPresenter(DynamicInfoContract.Model model, DynamicInfoContract.View rootView,
                                RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // An unlisted code matches no case, so the event is ignored.
        switch (event.mNetWorkCode) {
            case GETDYNAMICBYID:
                // The cast is unchecked: only the request code says which DTO event.model holds. A
                // mismatched code would raise a ClassCastException where the data is used, not
                // here.
                mView.getDynamicByIdSucc(((BaseDTO<GetDynamicDTO>) event.model).getData());
                break;
            case DELDYNAMIC:
                // Of the four branches, only deletion shows the server's message as a toast, and
                // it does so before notifying the view.
                MyUtils.showToast(mView.getmContext(), ((BaseDTO) event.model).getMessages());
                mView.delDynamicSucc();
                break;
            case COMMENT:
                mView.commentSucc(((BaseDTO<CommentsDTO>) event.model).getData());
                break;
            case PRAISE:
                mView.praiseSucc();
                break;
        }
    }

    @Override
    public void delDynamic(String id) {
        // No reference to the NetWorkMan is kept, and every action passes the same trailing true.
        new NetWorkMan<>(mModel.delDynamic(id), mView, this, DELDYNAMIC, true);
    }

    @Override
    public void comment(String id, String comment, String commentId) {
        new NetWorkMan<>(mModel.comment(id, comment, commentId), mView, this, COMMENT, true);
    }

    @Override
    public void getDynamicById(String id) {
        new NetWorkMan<>(mModel.getDynamicById(id), mView, this, GETDYNAMICBYID, true);
    }

    @Override
    public void praise(String id, int type) {
        new NetWorkMan<>(mModel.praise(id, type), mView, this, PRAISE, true);
    }
}
