/*
 * Sends upload and game requests through NetWorkMan and routes each success back by an integer
 * request code. Each request method passes NetWorkMan its model Observable, the view, this
 * presenter and a code. onSuccess then switches on the event's code to choose what to do with the
 * returned BaseDTO data. Upload results reach the view as the path of the first returned file.
 * Game and game-rank lists are stored in Global and are not passed to the view.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MultipartBody;

@ActivityScope
public class ChangeUserThreePresenter extends MvpBasePresenter<ChangeUserThreeContract.Model, ChangeUserThreeContract.View>
        implements ChangeUserThreeContract.Presenter {

    /**
     * These are request codes, and each must be distinct because onSuccess tells the responses
     * apart only by these values.
     */
    private final int UPLOADFILE = 1;
    private final int UPLOADCOMPRESSFILE = 2;
    private final int GETGAME = 3;
    private final int GETGAMERANK = 4;

    @Inject
    public ChangeUserThreePresenter(ChangeUserThreeContract.Model model, ChangeUserThreeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // A code that matches no case is ignored without any effect.
        switch (event.mNetWorkCode) {
            case UPLOADFILE:
                // Assumes the data is a list of UploadFileDTO with at least one entry; an empty
                // list would make get(0) throw.
                mView.uploadFileSucc(((List<UploadFileDTO>) ((BaseDTO) event.model).getData()).get(0).getPath());
                break;
            case UPLOADCOMPRESSFILE:
                mView.uploadCompressFileSucc(((List<UploadFileDTO>) ((BaseDTO) event.model).getData()).get(0).getPath());
                break;
            case GETGAME:
                // The list is passed to Global unchecked, so its element type is whatever the game
                // request returned.
                Global.setGetGameDTOS(((List) ((BaseDTO) event.model).getData()));
                break;
            case GETGAMERANK:
                Global.setGetGameRankDTOS(((List) ((BaseDTO) event.model).getData()));
                break;
        }
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> parts) {
        // Both upload methods call the same mModel.uploadFile. Only the code differs, and the code
        // decides whether uploadFileSucc or uploadCompressFileSucc receives the path. Only the
        // upload calls pass the extra true argument.
        new NetWorkMan(mModel.uploadFile(parts), mView, this, this.UPLOADFILE, true);
    }

    @Override
    public void uploadCompressFile(List<MultipartBody.Part> parts) {
        new NetWorkMan(mModel.uploadFile(parts), mView, this, this.UPLOADCOMPRESSFILE, true);
    }

    @Override
    public void getGame() {
        new NetWorkMan(mModel.getGame(), mView, this, this.GETGAME);
    }

    @Override
    public void getGameRank() {
        new NetWorkMan(mModel.getGameRank(), mView, this, this.GETGAMERANK);
    }
}
