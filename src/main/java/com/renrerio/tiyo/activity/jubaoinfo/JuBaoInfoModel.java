/*
 * Builds the parameter map for a report request and passes it to the service inherited from
 * MyBaseModel, returning that service's Observable.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class JuBaoInfoModel extends MyBaseModel implements JuBaoInfoContract.Model {
    @Inject
    public JuBaoInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> report(String id, String reason, String text, String imgs,String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("reason", reason);
        map.put("text", text);
        map.put("imgs", imgs);
        map.put("type", type);
        // The sign is computed from the map after the token and the five report fields are in it,
        // so any entry added below this line would not be seen by getSign.
        map.put("sign", MyUtils.getSign(map));
        return mService.report(map);
    }
}
