/*
 * Builds the change-password request: the stored token and the three passwords go into one
 * parameter map, a signature over that map is added under "sign", and the map goes to the service
 * that ChangePwdModel inherits.
 */
package com.renrerio.tiyo.activity.changepwd;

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
public class ChangePwdModel extends MyBaseModel implements ChangePwdContract.Model {

    @Inject
    public ChangePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> changePass(String password, String newPassword, String confirmedPassword) {
        Map<String, String> param = new HashMap<>();
        param.put("token", MyUtils.getToken());
        param.put("password", password);
        param.put("newPassword", newPassword);
        // The confirmed password is sent under the key "confirmPassword", not under the
        // parameter's name.
        param.put("confirmPassword", confirmedPassword);
        // Has to run after the four puts above, because getSign receives the map as filled so far,
        // and any entry added later would not be part of it.
        param.put("sign", MyUtils.getSign(param));
        return mService.changePass(param);
    }
}
