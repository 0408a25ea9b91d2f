/*
 * Presenter that requests one page through the model and routes the result to the list.
 * getActivity records the page number and starts a NetWorkMan with request code GETACTIVITY. A
 * success event with that code is unpacked and handed to MyRefresh along with the shared adapter,
 * the view, the recorded page and the server total. An error stops the view's refresh and
 * load-more indicators.
 */
package com.renrerio.tiyo.fragment.huodong;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.adapter.HuoDongAdapter;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyRefresh;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.HuoDongDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HuoDongPresenter extends MvpBasePresenter<HuoDongContract.Model, HuoDongContract.View> implements HuoDongContract.Presenter {

    /**
     * Request code that ties a response to getActivity; onSuccess ignores events carrying any
     * other code.
     */
    private final int GETACTIVITY = 1;

    @Inject
    HuoDongAdapter adapter;

    private int pageNumber;

    @Inject
    public HuoDongPresenter(HuoDongContract.Model model, HuoDongContract.View rootView,
                            RxErrorHandler handler, Application application,
                            AppManager appManager) {

        super(model, rootView, handler, appManager, application);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        if (event.mNetWorkCode == GETACTIVITY) {
            List<HuoDongDTO> list = ((BaseDTO<List<HuoDongDTO>>) event.model).getData();
            // The MyRefresh object is not kept, so only its constructor's effects matter.
            new MyRefresh<>(list, adapter, mView, pageNumber, ((BaseDTO) event.model).getTotal());
        }
    }


    @Override
    public void onError(NetworkCodeErrorEvent event) {
        super.onError(event);
        mView.refreshComplete();
        mView.loadMoreComplete(false);
    }

    @Override
    public void getActivity(int pageNumber) {
        // Stored before the request so that onSuccess can pass this page to MyRefresh when the
        // response arrives.
        this.pageNumber = pageNumber;
        new NetWorkMan<>(mModel.getActivity(pageNumber), mView, this, GETACTIVITY);
    }

}
