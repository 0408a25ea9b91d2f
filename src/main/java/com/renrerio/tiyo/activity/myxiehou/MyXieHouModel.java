/*
 * Passes each request straight to mService, a field inherited from MyBaseModel, whose constructor
 * receives the injected repository manager. No caching or result mapping happens here, and one
 * instance exists per activity scope.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class MyXieHouModel extends MyBaseModel implements MyXieHouContract.Model {

    @Inject
    public MyXieHouModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> partList) {
        // Images and videos both come through here; only the caller knows which kind it sent.
        return mService.uploadFile(partList);
    }

    @Override
    public Observable<BaseDTO> changeUser(Map<String, String> paramMap) {

        return mService.changeUser(paramMap);
    }
}
