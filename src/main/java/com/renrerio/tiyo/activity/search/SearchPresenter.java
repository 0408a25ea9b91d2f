/*
 * Presenter for user search. getUserList records the requested page and starts the model's request
 * through NetWorkMan, tagged with request code 1 and with this presenter as the callback. When a
 * success event with that code arrives, the page of users and the reply's total go to MyRefresh,
 * together with the injected adapter and the view. On any error, the view's refresh and load-more
 * indicators are closed. The page number is the one piece of state shared between request and
 * reply.
 */
package com.renrerio.tiyo.activity.search;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyRefresh;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchPresenter extends MvpBasePresenter<SearchContract.Model, SearchContract.View> implements SearchContract.Presenter {

    @Inject
    SearchAdapter adapter;

    /**
     * 请求列表参数
     */
    private final int GETUSERLIST = 1;
    /**
     * Set by getUserList and read in onSuccess; if two requests are in flight, the reply uses
     * whichever page was stored last.
     */
    private int pageNumber;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent success) {
        super.onSuccess(success);
        switch (success.mNetWorkCode) {
            case GETUSERLIST:
                //刷新
                List<GetUserDTO> list = ((BaseDTO<List<GetUserDTO>>) success.model).getData();
                new MyRefresh(list, adapter, mView, pageNumber, ((BaseDTO<List<GetUserDTO>>) success.model).getTotal());
                break;
        }
    }

    @Override
    public void onError(NetworkCodeErrorEvent errorEvent) {
        super.onError(errorEvent);
        mView.refreshComplete();
        mView.loadMoreComplete(false);
    }


    @Override
    public void getUserList(Map<String,String> map, int pageNumber) {
        this.pageNumber = pageNumber;
        new NetWorkMan(mModel.getUserList(map), mView, this, GETUSERLIST, true);
    }
}
