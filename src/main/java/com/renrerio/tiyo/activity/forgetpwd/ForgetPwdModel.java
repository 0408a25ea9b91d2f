package com.renrerio.tiyo.activity.forgetpwd;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * No token: the user is not logged in. The SMS code is asked for with type "2" (a code to reset
 * the password with); the passwords are sent as the activity passes them.
 */
@ActivityScope
public class ForgetPwdModel extends MyBaseModel implements ForgetPwdContract.Model {

    @Inject
    public ForgetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> getSendCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "2");
        map.put("sign", MyUtils.getSign(map));
        return mService.getSendCode(map);
    }

    @Override
    public Observable<BaseDTO> retrievePass(String mobile, String code, String password, String repassword) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("sign", MyUtils.getSign(map));
        return mService.retrievePass(map);
    }
}
