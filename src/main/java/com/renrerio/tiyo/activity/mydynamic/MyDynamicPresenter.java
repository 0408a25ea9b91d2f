/*
 * Starts the screen's network calls and sends each successful reply back by its request code.
 * Every public method wraps a model Observable in a NetWorkMan with one of four codes, and
 * onSuccess switches on that code. List replies go to the shared adapter through MyRefresh; the
 * others go to view callbacks. pageNum is set before each list request so that onSuccess can hand
 * MyRefresh the page that was asked for.
 */
package com.renrerio.tiyo.activity.mydynamic;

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
public class MyDynamicPresenter extends MvpBasePresenter<MyDynamicContract.Model, MyDynamicContract.View> implements MyDynamicContract.Presenter {

    /**
     * These are the request codes that onSuccess matches on, so each must be distinct.
     */
    private final int GETMYDYNAMIC = 1, DELDYNAMIC = 2, COMMENT = 3, PRAISE = 4;

    @Inject
    MyDynamicAdapter adapter;

    @Inject
    public MyDynamicPresenter(MyDynamicContract.Model model, MyDynamicContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        switch (event.mNetWorkCode) {
            case GETMYDYNAMIC:
                // This unchecked cast relies on GETMYDYNAMIC being used only with the list
                // Observables from getMyDynamic and getUserDynamic.
                BaseDTO<List<GetDynamicDTO>> dtoList = (BaseDTO<List<GetDynamicDTO>>) event.model;
                List<GetDynamicDTO> list = dtoList.getData();
                // Every item in either list is marked oneSelf "0" before display. getData must
                // return a non-null list here, or the loop throws.
                for (GetDynamicDTO dto : list) {
                    dto.setOneSelf("0");
                }
                new MyRefresh<>(list, adapter, mView, pageNum, dtoList.getTotal());
                break;
            // The delete and like replies carry no data of their own; their data is the post id
            // that delDynamic and praise put there.
            case DELDYNAMIC:
                mView.delDynamicSucc((String) ((BaseDTO) event.model).getData());
                break;
            case COMMENT:
                mView.commentSucc(((BaseDTO<CommentsDTO>) event.model).getData());
                break;
            case PRAISE:
                mView.praiseSucc((String) ((BaseDTO) event.model).getData());
                break;
        }
    }

    private int pageNum;

    @Override
    public void getMyDynamic(int pageNumber) {
        // pageNum is stored before the request starts, so the later onSuccess reads the page asked
        // for.
        pageNum = pageNumber;
        new NetWorkMan<>(mModel.getMyDynamic(pageNumber), mView, this, GETMYDYNAMIC, true);
    }


    @Override
    public void delDynamic(String id) {
        // The raw BaseDTO lets the post id replace the reply's data. Deleting "42" therefore ends
        // in delDynamicSucc("42").
        new NetWorkMan<>(mModel.delDynamic(id).map(dto -> { dto.setData(id); return dto; }), mView, this, DELDYNAMIC, true);
    }

    @Override
    public void comment(String id, String comment, String commentId) {
        new NetWorkMan<>(mModel.comment(id,comment, commentId), mView, this, COMMENT, true);
    }

    @Override
    public void praise(String id, int type) {
        // Same rewrite as delDynamic: praiseSucc receives the id passed here, whatever type was
        // sent.
        new NetWorkMan<>(mModel.praise(id, type).map(dto -> { dto.setData(id); return dto; }), mView, this, PRAISE, true);
    }

    @Override
    public void getUserDynamic(String id, int page) {
        pageNum = page;
        // Both list calls reuse GETMYDYNAMIC and the same pageNum, so another user's list is
        // handled like the own list, including the oneSelf mark.
        new NetWorkMan<>(mModel.getUserDynamic(id, page), mView, this, GETMYDYNAMIC, true);
    }
}
