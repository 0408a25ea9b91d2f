package com.renrerio.tiyo.activity.codelogin;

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
 * Login itself comes from MyBaseModel; this adds the SMS code request (type "1": a code to log in
 * with; registration asks with "0").
 */
@ActivityScope
public class CodeLoginModel extends MyBaseModel implements CodeLoginContract.Model {

    @Inject
    public CodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> getSendCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "1");
        map.put("sign", MyUtils.getSign(map));
        return mService.getSendCode(map);
    }
}
