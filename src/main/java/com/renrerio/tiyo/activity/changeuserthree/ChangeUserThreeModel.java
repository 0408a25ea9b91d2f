/*
 * Data layer for the screen. Each method builds a request and returns the service's Observable
 * unchanged; nothing runs until the caller subscribes. The two fetches sign an empty parameter map
 * and send only the signature.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class ChangeUserThreeModel extends MyBaseModel implements ChangeUserThreeContract.Model {

    @Inject
    public ChangeUserThreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> parts) {
        // Sends the parts unchanged; signing was done by whoever built them.
        return mService.uploadFile(parts);
    }

    @Override
    public Observable<BaseDTO<List<GetGameDTO>>> getGame() {

        Map<String, String> map = new HashMap<>();

        // The signature is computed while the map is still empty, then stored, so it covers no
        // parameters.
        map.put("sign", MyUtils.getSign(map));

        return mService.getGame(map);
    }

    @Override
    public Observable<BaseDTO<List<GetGameRankDTO>>> getGameRank() {

        Map<String, String> map = new HashMap<>();

        map.put("sign", MyUtils.getSign(map));

        // Same signing as getGame. The request carries only sign.
        return mService.getGameRank(map);
    }
}
