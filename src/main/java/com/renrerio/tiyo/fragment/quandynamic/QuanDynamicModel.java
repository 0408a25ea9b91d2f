/*
 * Builds the request parameters for the feed, comment, like and delete calls and hands them to
 * mService, returning its Observable. Every map holds the login token and the call's own fields,
 * and a sign computed from that map is added last.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class QuanDynamicModel extends MyBaseModel implements QuanDynamicContract.Model{

    @Inject
    public QuanDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<GetDynamicDTO>>> getDynamic(String type, String longitude, String dimension, int pageNumber) {
        Map<String,String> map = new HashMap<>();
        map.put("token",MyUtils.getToken());
        map.put("type",type);
        map.put("longitude",longitude);
        map.put("dimension",dimension);
        map.put("pageNumber",""+pageNumber);
        // The sign is computed from the map as it stands, so it covers token and every field put
        // before it but not itself; any new field must be added above this line.
        map.put("sign",MyUtils.getSign(map));
        return mService.getDynamic(map);
    }

    @Override
    public Observable<BaseDTO<CommentsDTO>> comment(String id, String commentContent, String commentUserId) {
        Map<String,String> map = new HashMap<>();
        map.put("token",MyUtils.getToken());
        map.put("id",id);
        map.put("comment",commentContent);
        // The third argument travels under the key commentId, not commentUserId.
        map.put("commentId",commentUserId);
        map.put("sign",MyUtils.getSign(map));
        return mService.comment(map);
    }

    @Override
    public Observable<BaseDTO> praise(String id, int praise) {
        Map<String,String> map = new HashMap<>();
        map.put("token",MyUtils.getToken());
        map.put("id",id);
        // The int is sent as text under type, for example "1" or "2".
        map.put("type",""+praise);
        map.put("sign",MyUtils.getSign(map));
        return mService.praise(map);
    }

    @Override
    public Observable<BaseDTO> delDynamic(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("token",MyUtils.getToken());
        map.put("id",id);
        map.put("sign",MyUtils.getSign(map));
        return mService.delDynamic(map);
    }
}
