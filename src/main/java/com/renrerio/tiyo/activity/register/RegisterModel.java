/*
 * Registration model that passes both calls on to mService from MyBaseModel; register forwards the
 * caller's map unchanged, while getSendCode builds and signs its own parameter map.
 */
package com.renrerio.tiyo.activity.register;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 注册
 */
@ActivityScope
public class RegisterModel extends MyBaseModel implements RegisterContract.Model {

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<LoginDTO>> register(Map<String, String> map) {
        return mService.register(map);
    }

    @Override
    public Observable<BaseDTO> getSendCode(String mobile) {
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("type","0");
        // getSign is handed the map holding only mobile and type at this point, so any key that
        // must be signed has to be put before this line.
        map.put("sign", MyUtils.getSign(map));
        return mService.getSendCode(map);
    }
}
