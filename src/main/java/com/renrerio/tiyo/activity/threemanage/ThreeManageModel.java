/*
 * Builds the request maps for the three account-link calls and hands them to mService, returning
 * its observables without subscribing. Every map carries the token and ends with a sign value
 * computed from what is already in it.
 */
package com.renrerio.tiyo.activity.threemanage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.SearchThirdPartyStateDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ThreeManageModel extends MyBaseModel implements ThreeManageContract.Model {
    @Inject
    public ThreeManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<SearchThirdPartyStateDTO>> searchThirdPartyState() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        // getSign receives the map with every other key already present, so any new parameter must
        // be put in above this line to be part of the map it sees.
        map.put("sign", MyUtils.getSign(map));
        return mService.searchThirdPartyState(map);
    }

    @Override
    public Observable<BaseDTO> completeLoginBindThirdParty(String openId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("openId", openId);
        // type is the platform code string, "1" or "0", as built by the activity.
        map.put("type", type);
        map.put("sign", MyUtils.getSign(map));
        return mService.completeLoginBindThirdParty(map);
    }

    @Override
    public Observable<BaseDTO> unbindThirdPartyInfo(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("type", type);
        map.put("sign", MyUtils.getSign(map));
        return mService.unbindThirdPartyInfo(map);
    }
}
