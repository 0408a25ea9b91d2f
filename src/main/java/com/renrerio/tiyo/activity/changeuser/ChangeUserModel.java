/*
 * Supplies the screen's backend calls by handing parameter maps or multipart parts to the
 * inherited mService and returning its Observables. The two spouse calls add a "sign" entry, built
 * by passing the map to MyUtils.getSign, before sending. changeUser and uploadFile forward their
 * input unchanged.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetSpouseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class ChangeUserModel extends MyBaseModel implements ChangeUserContract.Model {

    @Inject
    public ChangeUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> parts) {
        return mService.uploadFile(parts);
    }

    @Override
    public Observable<BaseDTO> changeUser(Map<String, String> map) {
        return mService.changeUser(map);
    }

    @Override
    public Observable<BaseDTO<GetSpouseDTO>> getSpouse() {
        Map<String, String> map = new HashMap<>();
        // token is put first so that getSign receives it. sign is added only afterwards, so it is
        // absent from the map getSign sees.
        map.put("token", MyUtils.getToken());
        map.put("sign", MyUtils.getSign(map));
        return mService.getSpouse(map);
    }

    @Override
    public Observable<BaseDTO> addSpouse(Map<String, String> map) {
        // Writes into the caller's map, so that map must be mutable, and the caller sees the added
        // sign afterwards. getSign receives exactly what the caller had put in.
        map.put("sign", MyUtils.getSign(map));
        return mService.addSpouse(map);
    }
}
