/*
 * Builds the request parameters for the screen's four calls and passes them to the shared service.
 * Each method fills a fresh map with the user token and its own fields. It then adds a sign
 * computed from that map and returns the service's Observable.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DynamicInfoModel extends MyBaseModel implements DynamicInfoContract.Model {

    @Inject
    public DynamicInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> delDynamic(String id) {
        Map<String, String> map = new HashMap<>();
        // Each call reads the token at the moment the request is built, so each call uses the
        // token current at that time.
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        // The sign is built from the entries present at this point, so it must stay the last key
        // added.
        map.put("sign", MyUtils.getSign(map));
        return mService.delDynamic(map);
    }

    @Override
    public Observable<BaseDTO<CommentsDTO>> comment(String id, String comment, String commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("comment", comment);
        // commentId is put in exactly as given, including a null value, which HashMap accepts.
        map.put("commentId", commentId);
        map.put("sign", MyUtils.getSign(map));
        return mService.comment(map);
    }

    @Override
    public Observable<BaseDTO<GetDynamicDTO>> getDynamicById(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("sign", MyUtils.getSign(map));
        return mService.getDynamicById(map);
    }

    @Override
    public Observable<BaseDTO> praise(String id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        // The int is sent as its decimal string, for example 4 becomes "4", because the map holds
        // only strings.
        map.put("type", type + "");
        map.put("sign", MyUtils.getSign(map));
        return mService.praise(map);
    }
}
