/*
 * Starts each home-screen request through NetWorkMan with a request code, and onSuccess routes the
 * response by that code. Game and rank lists are stored in Global, and user details go to the
 * view.
 */
package com.renrerio.tiyo.activity.main;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends MvpBasePresenter<MainContract.Model, MainContract.View> implements MainContract.Presenter{

    /**
     * Request codes passed to NetWorkMan and read back as mNetWorkCode in onSuccess; the values
     * must stay distinct.
     */
    private final int GETGAME=1;
    private final int GETGAMERANK=2;
    private final int GETUSERDETAILS=3;
    private final int BINDPUSHTOKEN=4;
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        // The constructor takes application before appManager, but super receives them the other
        // way round.
        super(model, rootView, handler, appManager, application);

    }

    @Override
    public void onSuccess(NetworkSuccessEvent netWorkEvent) {
        // BINDPUSHTOKEN has no case, so a push-token response changes nothing here.
        switch (netWorkEvent.mNetWorkCode){
            case GETGAME:
                // The unchecked casts assume that each code's model is a BaseDTO whose data has
                // the type of the matching Model method; for example, GETGAME gives
                // List<GetGameDTO>.
                Global.setGetGameDTOS((List<GetGameDTO>)((BaseDTO) netWorkEvent.model).getData());
                break;
            case GETGAMERANK:
                Global.setGetGameRankDTOS((List<GetGameRankDTO>) ((BaseDTO) netWorkEvent.model).getData());
                break;
            case GETUSERDETAILS:
                mView.getUserDetailsSucc((GetUserDTO) ((BaseDTO) netWorkEvent.model).getData());
                break;
        }
    }

    @Override
    public void getGame() {
        new NetWorkMan<>(mModel.getGame(),mView,this,GETGAME);
    }

    @Override
    public void getGameRank() {
        new NetWorkMan<>(mModel.getGameRank(),mView,this,GETGAMERANK);
    }

    @Override
    public void bindPushToken(String deviceToken) {
        new NetWorkMan<>(mModel.bindPushToken(deviceToken),mView,this,BINDPUSHTOKEN);

    }
    @Override
    public void getUserDetails() {
        new NetWorkMan<>(mModel.getUserDetails(),mView,this,GETUSERDETAILS);
    }
}
