/*
 * Turns a Bundle into a signed parameter map and returns the service's changeUser Observable.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ActivityScope
public class ChangeUserFourModel extends MyBaseModel implements ChangeUserFourContract.Model {

    @Inject
    public ChangeUserFourModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> changeUser(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            // Each value is cast to String, so a non-String value throws ClassCastException, and a
            // bundle key named token replaces the token put above.
            map.put(key, (String) bundle.get(key));
        }
        // The sign is computed over the token and every bundle entry, so it must be added last,
        // after all the other puts.
        map.put("sign", MyUtils.getSign(map));
        return mService.changeUser(map);
    }
}
