/*
 * Turns the screen's actions into network requests and routes each successful reply to the view.
 * Each method builds its request through the model and hands it to NetWorkMan with a request code,
 * and onSuccess switches on that code. Feed pages go with the shared adapter to MyRefresh;
 * comment, like and delete replies go to the matching View callback.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyRefresh;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class QuanDynamicPresenter extends MvpBasePresenter<QuanDynamicContract.Model,QuanDynamicContract.View> implements QuanDynamicContract.Presenter {

    @Inject
    public QuanDynamicPresenter(QuanDynamicContract.Model model, QuanDynamicContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }
    @Inject
    MyDynamicAdapter adapter;

    /**
     * Each request passes one of these codes to NetWorkMan, and onSuccess compares
     * event.mNetWorkCode with the same values; any other code is ignored.
     */
    private final int GETDYNAMIC = 1,COMMENT = 2,PRAISE = 3,DELDYNAMIC = 4;
    /**
     * Page of the most recent feed request, given to MyRefresh together with the reply's total.
     */
    private int pageNumber;
    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        switch (event.mNetWorkCode){
            case GETDYNAMIC:
                List<GetDynamicDTO> list = (List<GetDynamicDTO>) ((BaseDTO)event.model).getData();
                new MyRefresh<>(list,adapter,mView,pageNumber,((BaseDTO) event.model).getTotal());
                break;
            case COMMENT:
                mView.commentSucc((CommentsDTO) ((BaseDTO)event.model).getData());
                break;
            // The like and delete replies carry no data of their own; their data is the post id
            // that praise and delDynamic put there.
            case PRAISE:
                mView.praiseSucc((String) ((BaseDTO) event.model).getData());
                break;
            case DELDYNAMIC:
                mView.delDynamicSucc((String) ((BaseDTO) event.model).getData());
                break;
        }
    }

    @Override
    public void getDynamic(String type, String longitude, String dimension, int pageNumber) {
        // Saved before the request starts so onSuccess can pass it on; a load-more call for page 3
        // hands 3 to MyRefresh along with the list.
        this.pageNumber = pageNumber;
        new NetWorkMan<>(mModel.getDynamic(type,longitude,dimension,pageNumber),mView,this,GETDYNAMIC);
    }

    @Override
    public void comment(String id, String commentContent, String commentUserId) {
        new NetWorkMan<>(mModel.comment(id,commentContent,commentUserId),mView,this,COMMENT,true);
    }

    @Override
    public void praise(String id, int praise) {
        new NetWorkMan<>(mModel.praise(id,praise).map(dto -> { dto.setData(id); return dto; }),mView,this,PRAISE,true);
    }

    @Override
    public void delDynamic(String id) {
        new NetWorkMan<>(mModel.delDynamic(id).map(dto -> { dto.setData(id); return dto; }),mView,this,DELDYNAMIC,true);
    }
}
