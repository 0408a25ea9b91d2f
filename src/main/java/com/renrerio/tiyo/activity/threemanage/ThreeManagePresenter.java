/*
 * Runs the three account-link requests through NetWorkMan, tagging each with a request code, and
 * handles the results in onSuccess by that code. A state result becomes two booleans for the view.
 * A successful link or unlink triggers a fresh state fetch, so the screen redraws from server
 * data.
 */
package com.renrerio.tiyo.activity.threemanage;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.SearchThirdPartyStateDTO;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ThreeManagePresenter extends MvpBasePresenter<ThreeManageContract.Model, ThreeManageContract.View> implements ThreeManageContract.Presenter {


    /**
     * Request codes: each is passed to NetWorkMan with its request and compared against
     * event.mNetWorkCode in onSuccess, so the three values must stay distinct.
     */
    private final int SEARCHTHIRDPARTYSTATE = 1;
    private final int COMPLETELOGINBINDTHIRDPARTY = 2;
    private final int UNBINDTHIRDPARTYINFO = 3;
    @Inject
    public ThreeManagePresenter(ThreeManageContract.Model model, ThreeManageContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The superclass takes appManager before application, the reverse of this constructor's
        // order.
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        switch (event.mNetWorkCode) {
            case SEARCHTHIRDPARTYSTATE:
                SearchThirdPartyStateDTO stateDTO = ((BaseDTO<SearchThirdPartyStateDTO>) event.model).getData();
                // A platform counts as linked only when its field equals "1"; any other value,
                // including null, reads as unlinked.
                mView.searchThirdPartyStateSucc(TextUtils.equals("1", stateDTO.getWchat())
                        , TextUtils.equals("1", stateDTO.getQQ()));
                break;
            case COMPLETELOGINBINDTHIRDPARTY:
            case UNBINDTHIRDPARTYINFO:
                searchThirdPartyState();
                break;
        }
    }

    @Override
    public void searchThirdPartyState() {
        new NetWorkMan<BaseDTO<SearchThirdPartyStateDTO>>(mModel.searchThirdPartyState(), mView, this, SEARCHTHIRDPARTYSTATE, true);
    }

    @Override
    public void completeLoginBindThirdParty(String openId, String type) {
        new NetWorkMan<BaseDTO>(mModel.completeLoginBindThirdParty(openId, type), mView, this, COMPLETELOGINBINDTHIRDPARTY, true);
    }

    @Override
    public void unbindThirdPartyInfo(String type) {
        new NetWorkMan<BaseDTO>(mModel.unbindThirdPartyInfo(type), mView, this, UNBINDTHIRDPARTYINFO, true);
    }
}
