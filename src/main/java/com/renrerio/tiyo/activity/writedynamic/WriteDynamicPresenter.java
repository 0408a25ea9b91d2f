/*
 * Handles the write-post screen's network results. releaseDynamic sends the model's Observable
 * through NetWorkMan with the RELEASEDYNAMIC code, and onSuccess routes each result back to the
 * view by its code. UPLOADFILE results give the view the uploaded file list, and a release success
 * calls releaseDynamicSucc.
 */
package com.renrerio.tiyo.activity.writedynamic;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WriteDynamicPresenter extends MvpBasePresenter<WriteDynamicContract.Model,WriteDynamicContract.View>
        implements WriteDynamicContract.Presenter {

    /**
     * Must differ from UPLOADFILE, because the switch below rejects duplicate case labels.
     */
    private final int RELEASEDYNAMIC = 2;

    @Inject
    public WriteDynamicPresenter(WriteDynamicContract.Model model, WriteDynamicContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model,rootView,handler,appManager, application);
    }

    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // Codes matching neither case are ignored.
        switch (event.mNetWorkCode){
            //上传文件
            case UPLOADFILE:
                // UPLOADFILE results carry a list of UploadFileDTO, handed to the view as is.
                mView.uploadFileSucc(((BaseDTO<List<UploadFileDTO>>) event.model).getData());
                break;
            case RELEASEDYNAMIC:
                mView.releaseDynamicSucc();
                break;
        }
    }

    @Override
    public void releaseDynamic(String postType,String gameId,String postContent,String imgesVideos,String imageWidth,String imageHeight) {
        // The outcome returns asynchronously to onSuccess under RELEASEDYNAMIC.
        new NetWorkMan(mModel.releaseDynamic(postType,gameId,postContent,imgesVideos,imageWidth,imageHeight),mView,this,RELEASEDYNAMIC ,true);
    }
}
