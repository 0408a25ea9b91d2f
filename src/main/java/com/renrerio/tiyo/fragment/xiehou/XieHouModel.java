/*
 * Turns a page request into a signed parameter map and passes it to the service's
 * getEncounterList. The Observable is returned without being subscribed, so no request runs until
 * a caller subscribes. The repository manager goes to MyBaseModel, which supplies mService.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetEncounterList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class XieHouModel extends MyBaseModel implements XieHouContract.Model {

    @Inject
    public XieHouModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//需要调用父类的构造函数
    }

    @Override
    public Observable<BaseDTO<GetEncounterList>> getEncounterList(String condition, String sort, int pageNum) {
        Map<String,String> map=new HashMap<>();
        // Token, condition, sort and paging go in before sign, because getSign receives the map as
        // filled so far. sign itself is added last.
        map.put("token", MyUtils.getToken());
        map.put("condition",condition);
        map.put("sort",sort);
        // Page size is fixed at 20, and pageNum is sent as a decimal string, so 3 becomes "3".
        map.put("pageSize","20");
        map.put("pageNum",pageNum+"");
        map.put("sign",MyUtils.getSign(map));

        return mService.getEncounterList( map );
    }


}
