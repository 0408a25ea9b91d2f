/*
 * Builds a parameter map for each of the screen's server calls and passes it to mService,
 * returning its Observable as is. Every method puts the fields in the same order: the token first,
 * then the call's own fields, then sign. sign is computed by MyUtils.getSign from the map as
 * filled up to that point and is added last.
 */
package com.renrerio.tiyo.activity.mydynamic;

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
public class MyDynamicModel extends MyBaseModel implements MyDynamicContract.Model {

    @Inject
    public MyDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<GetDynamicDTO>>> getMyDynamic(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        // The page size is fixed at 20. pageNum is the caller's number as text, so page 3 sends
        // "3".
        map.put("pageSize", "20");
        map.put("pageNum", pageNumber+"");
        // This put must stay last: a field put after it would not be in the map getSign was given.
        map.put("sign", MyUtils.getSign(map));
        return mService.getMyDynamic( map);
    }

    @Override
    public Observable<BaseDTO> delDynamic(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("sign", MyUtils.getSign(map));
        return mService.delDynamic( map);
    }

    @Override
    public Observable<BaseDTO<CommentsDTO>> comment(String id, String comment, String commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("comment", comment);
        // commentId is put even when it is null, because HashMap accepts null values.
        map.put("commentId", commentId);
        map.put("sign", MyUtils.getSign(map));
        return mService.comment( map);
    }

    @Override
    public Observable<BaseDTO> praise(String id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        // type is sent as decimal text, so 1 becomes "1".
        map.put("type", type+"");
        map.put("sign", MyUtils.getSign(map));
        return mService.praise( map);
    }

    @Override
    public Observable<BaseDTO<List<GetDynamicDTO>>> getUserDynamic(String id, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        // The key here is userId, not id, and paging matches getMyDynamic.
        map.put("userId", id);
        map.put("pageSize", "20");
        map.put("pageNum", page+"");
        map.put("sign", MyUtils.getSign(map));
        return mService.getUserDynamic( map);
    }
}
