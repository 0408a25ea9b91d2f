/*
 * Builds the server request that checks a nickname, adding the user token and a signature to the
 * parameters.
 */
package com.renrerio.tiyo.activity.changeusertwo;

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
public class ChangeUserTwoModel extends MyBaseModel implements ChangeUserTwoContract.Model {

    @Inject
    public ChangeUserTwoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> checkUserNickName(String nickName) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("nickName", nickName);
        // The signature is computed from the map as it stands, so it is added only after token and
        // nickName are in place.
        map.put("sign", MyUtils.getSign(map));
        return mService.checkUserNickName(map);
    }
}
