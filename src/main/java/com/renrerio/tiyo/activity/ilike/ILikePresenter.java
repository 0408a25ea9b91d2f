/*
 * Loads pages of liked users and feeds them to the list. getLike records the page number, then
 * starts the model's request through NetWorkMan tagged with GETLIKE. onSuccess acts only on events
 * with that tag, passing the page data, adapter, view, recorded page and total to MyRefresh.
 * onError ends the view's refresh and load-more states.
 */
package com.renrerio.tiyo.activity.ilike;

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

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ILikePresenter extends MvpBasePresenter<ILikeContract.Model, ILikeContract.View> implements ILikeContract.Presenter {

    /**
     * Tag passed to NetWorkMan; onSuccess compares event.mNetWorkCode against it to pick out this
     * load's results.
     */
    private final int GETLIKE=0x01;

    /**
     * Set after construction by ILikePresenter_Factory, so it is still null inside the
     * constructor.
     */
    @Inject
    SearchAdapter adapter;


    /**
     * Page of the most recent getLike call; onSuccess reads it because the response event itself
     * does not carry it here.
     */
    private int pageNumber;


    @Inject
    public ILikePresenter(ILikeContract.Model model, ILikeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        super.onSuccess(event);
        if (event.mNetWorkCode == GETLIKE) {
            List<GetUserDTO> searchDTOS = ((BaseDTO<List<GetUserDTO>>) event.model).getData();
            new MyRefresh<>(searchDTOS, adapter, mView, pageNumber, ((BaseDTO) event.model).getTotal());

        }
    }

    @Override
    public void onError(NetworkCodeErrorEvent event) {
        super.onError(event);
        // Both states are closed because an error can come from either a pull-to-refresh or a
        // load-more request.
        mView.refreshComplete();
        mView.loadMoreComplete(false);
    }

    @Override
    public void getLike(String type, int pageNumber) {
        // This is assigned before the request starts, so onSuccess already sees this page.
        this.pageNumber = pageNumber;
        new NetWorkMan<BaseDTO<List<GetUserDTO>>>(mModel.getLike(type,pageNumber), mView, this, GETLIKE);
    }
}
