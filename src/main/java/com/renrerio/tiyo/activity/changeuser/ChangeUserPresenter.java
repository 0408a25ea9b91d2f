/*
 * Starts each backend request of the screen through NetWorkMan, tagging it with a request code.
 * onSuccess then routes successful results back to the view by that code. mModel and mView come
 * from MvpBasePresenter, which the injected constructor fills.
 */
package com.renrerio.tiyo.activity.changeuser;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetSpouseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MultipartBody;

@ActivityScope
public class ChangeUserPresenter extends MvpBasePresenter<ChangeUserContract.Model, ChangeUserContract.View> implements ChangeUserContract.Presenter {
    /**
     * Request codes. Each request method passes its own code, and onSuccess matches
     * event.mNetWorkCode against them.
     */
    private final int UPLOADFILE = 1;
    private final int CHANGEUSER = 2;
    private final int GETSPOUSE = 3;
    private final int ADDSPOUSE = 4;

    @Inject
    public ChangeUserPresenter(ChangeUserContract.Model model,
                         ChangeUserContract.View mRootView, RxErrorHandler mErrorHandler,
                         Application mApplication, AppManager appManager) {
        super(model, mRootView, mErrorHandler, appManager, mApplication);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // Codes without a case, ADDSPOUSE among them, call nothing on the view.
        switch (event.mNetWorkCode) {
            case UPLOADFILE:
                // Only the first uploaded file's path reaches the view. An empty data list makes
                // get(0) throw IndexOutOfBoundsException.
                mView.uploadFileSucc(((BaseDTO<List<UploadFileDTO>>)event.model).getData().get(0).getPath());
                break;
            case CHANGEUSER:
                mView.changeUserSucc();
                break;
            case GETSPOUSE:
                // getData is read through a raw BaseDTO and cast, so a payload of another type
                // fails here with ClassCastException.
                mView.getSpouseSucc((GetSpouseDTO) ((BaseDTO)event.model).getData());
                break;
        }
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> list) {
        // The model builds the Observable before NetWorkMan receives it together with the view,
        // this presenter and the UPLOADFILE code.
        new NetWorkMan<>(mModel.uploadFile(list), mView,this, UPLOADFILE, true);
    }

    @Override
    public void changeUser(Map<String, String> map) {
        new NetWorkMan<>(mModel.changeUser(map), mView,this, CHANGEUSER, true);
    }

    @Override
    public void getSpouse() {
        new NetWorkMan<>(mModel.getSpouse(), mView,this, GETSPOUSE, true);
    }

    @Override
    public void addSpouse(Map<String, String> map) {
        new NetWorkMan<>(mModel.addSpouse(map), mView,this, ADDSPOUSE, true);
    }


}
