/*
 * Builds the logout request as a parameter map holding the stored token plus a signature, and
 * sends it through the shared service.
 */
package com.renrerio.tiyo.activity.set;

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
public class SetModel extends MyBaseModel implements SetContract.Model {

    @Inject
    public SetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> loginOut() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        // The sign is computed from the map while it holds only the token, so the sign entry is
        // not part of its own input; swapping these two puts would change what is signed.
        map.put("sign", MyUtils.getSign(map));
        return mService.loginOut(map);
    }
}
