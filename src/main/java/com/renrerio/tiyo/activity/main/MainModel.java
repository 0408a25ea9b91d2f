/*
 * Builds each home-screen request as a string map and hands it to mService, returning the
 * Observable without subscribing to it. Every map gets a sign entry, computed last over the
 * entries already present; the user-detail and push-token calls also carry the session token.
 */
package com.renrerio.tiyo.activity.main;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends MyBaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<GetGameDTO>>> getGame() {
        Map<String,String> rawParameters=new HashMap<>();
        // No other parameters are set here, so the sign is computed over an empty map.
        rawParameters.put("sign", MyUtils.getSign(rawParameters));
        return mService.getGame(rawParameters);
    }

    @Override
    public Observable<BaseDTO<List<GetGameRankDTO>>> getGameRank() {
        Map<String,String> rawParameters=new HashMap<>();
        rawParameters.put("sign", MyUtils.getSign(rawParameters));
        return mService.getGameRank(rawParameters);
    }

    @Override
    public Observable<BaseDTO<GetUserDTO>> getUserDetails() {
        Map<String,String> rawParameters=new HashMap<>();
        rawParameters.put("token",MyUtils.getToken());
        // sign is put last because getSign receives the map as it stands before that put, here
        // holding only token.
        rawParameters.put("sign", MyUtils.getSign(rawParameters));
        return mService.getUserDetails(rawParameters);
    }

    @Override
    public Observable<BaseDTO> bindPushToken(String pushToken) {
        Map<String,String> rawParameters=new HashMap<>();
        rawParameters.put("token",MyUtils.getToken());
        rawParameters.put("pushToken",pushToken);
        // Signed over token and pushToken, both of which are put before it.
        rawParameters.put("sign", MyUtils.getSign(rawParameters));
        return mService.bindPushToken(rawParameters);
    }
}
