/*
 * Builds signed parameter maps for the welcome screen's two requests and sends them through the
 * inherited mService.
 */
package com.renrerio.tiyo.activity.welcome;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WelcomeModel extends MyBaseModel implements WelcomeContract.Model {

    @Inject
    public WelcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }




    @Override
    public Observable<BaseDTO> location() {
        // Sends the session token, with APP's latitude under "nowDimension" and longitude under
        // "nowLongitude". Each coordinate becomes text by string concatenation; for example, a
        // latitude of 30.5 becomes "30.5".
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("nowDimension", ""+ APP.latitude);
        map.put("nowLongitude", ""+ APP.longitude);


        // The sign is computed over the map before it is added, so it covers only the entries put
        // above. A field added after this line would be left out of the signature.
        map.put("sign", MyUtils.getSign(map));
        return mService.location(map);
    }


    @Override
    public Observable<BaseDTO<RefImUserSignDTO>> refImUserSign() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("chatToken", SharedHelper.getInstance().getString(APP.getCtx(), "chattoken"));
        map.put("sign", MyUtils.getSign(map));
        return mService.refImUserSign(map);
    }






}
