/*
 * Requests one user by id through the repository's service, sending a parameter map with a token,
 * the id and a sign derived from both.
 */
package com.renrerio.tiyo.activity.userinfo;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserInfoModel extends MyBaseModel implements UserInfoContract.Model {

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<GetUserDTO>> getUser(String id) {
        // sign is computed over token and id
        Map<String,String> map=new HashMap<>();
        // The token is read at call time, so each request uses whatever MyUtils holds at that
        // moment.
        map.put("token",MyUtils.getToken());
        map.put("id",id);
        // Put last so getSign sees a map holding only token and id; a parameter put after this
        // line would not be covered by the sign.
        map.put("sign",MyUtils.getSign(map));
        return mService.getUser(map);
    }
}
