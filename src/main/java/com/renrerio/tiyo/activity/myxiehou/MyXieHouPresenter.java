/*
 * Starts the screen's network calls and routes their results back to the view. Each public method
 * hands the Model's observable to a new NetWorkMan together with the view, this presenter and a
 * request code. Success comes back through onSuccess, which picks the view callback by that code.
 * Image and video uploads use the same upload call and differ only in their code.
 */
package com.renrerio.tiyo.activity.myxiehou;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MultipartBody;

@ActivityScope
public class MyXieHouPresenter extends MvpBasePresenter<MyXieHouContract.Model, MyXieHouContract.View>implements MyXieHouContract.Presenter{
    /**
     * These request codes must all differ, because onSuccess tells results apart only by them.
     */
    private final int UPLOADIMG = 1;
    private final int CHANGEUSER = 2;
    private final int UPLOADVIDEO = 3;

    @Inject
    public MyXieHouPresenter(MyXieHouContract.Model model, MyXieHouContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        switch (event.mNetWorkCode) {
            case UPLOADIMG:
                // The cast matches the type that uploadFile returns. changeUser's result is never
                // read, because its callback takes no data.
                mView.uploadImgSucc(((BaseDTO<List<UploadFileDTO>>)event.model).getData());
                break;
            case CHANGEUSER:
                mView.changeUserSucc();
                break;
            case UPLOADVIDEO:
                mView.uploadVideoSucc(((BaseDTO<List<UploadFileDTO>>)event.model).getData());
                break;
            // Codes not listed here are ignored.
            default:
                break;
        }
    }

    @Override
    public void uploadImg(List<MultipartBody.Part> partList) {
        new NetWorkMan(mModel.uploadFile(partList), mView, this, UPLOADIMG,
                true);
    }

    @Override
    public void uploadVideo(List<MultipartBody.Part> partList) {
        new NetWorkMan(mModel.uploadFile(partList), mView, this, UPLOADVIDEO,
                true);
    }

    @Override
    public void changeUser(Map<String, String> paramMap) {
        new NetWorkMan(mModel.changeUser(paramMap), mView, this, CHANGEUSER,
                true);
    }

}
