/*
 * Builds the parameter map for one page, adds a sign value, and returns the Observable from the
 * inherited mService.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.HuoDongDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HuoDongModel extends MyBaseModel implements HuoDongContract.Model {

    @Inject
    public HuoDongModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<HuoDongDTO>>> getActivity(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        // The page size is fixed at 20 for every request.
        map.put("pageSize", "20");
        map.put("pageNumber", pageNumber + "");
        // getSign receives the map while it holds only pageSize and pageNumber, for example
        // pageSize "20" and pageNumber "3". Any entry added after this line is not in the map at
        // that point.
        map.put("sign", MyUtils.getSign(map));
        return mService.getActivity(map);
    }
}
