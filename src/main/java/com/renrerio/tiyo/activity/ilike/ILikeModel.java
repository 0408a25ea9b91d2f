/*
 * Builds the request for one page of users of a given type. getLike puts token, type, a fixed page
 * size and the page number into a string map, signs it, and returns the Observable that
 * mService.getLike gives for that map.
 */
package com.renrerio.tiyo.activity.ilike;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ILikeModel extends MyBaseModel implements ILikeContract.Model {

    @Inject
    public ILikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<GetUserDTO>>> getLike(String type, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("type", type);
        // Every value is sent as a string: pageSize is always "20", and pageNumber 3 becomes "3".
        map.put("pageSize", 20 + "");
        map.put("pageNumber", pageNumber + "");
        // The sign is added last so that getSign receives the map with all four other entries; an
        // entry put after this line would be sent but would not be in the map when getSign ran.
        map.put("sign", MyUtils.getSign(map));
        return mService.getLike(map);
    }
}
