/*
 * Builds the signed form for releasing a post and sends it through the API service inherited from
 * MyBaseModel. The caller's six strings are joined by the user token, the app's stored coordinates
 * and the current province, city and region.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

//写动态Model
@ActivityScope
public class WriteDynamicModel extends MyBaseModel implements WriteDynamicContract.Model {

    @Inject
    public WriteDynamicModel(IRepositoryManager mIRepositoryManager) {
        super(mIRepositoryManager);
    }

    @Override
    public Observable<BaseDTO> releaseDynamic(String postType,String gameId,String postContent,String imgesVideos,String imageWidth,String imageHeight) {
        Map<String,String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("postType", postType);
        map.put("gameId", gameId);
        map.put("postContent", postContent);
        map.put("imgesVideos", imgesVideos);
        // Coordinates become strings through concatenation, and latitude is sent under the key
        // dimension.
        map.put("longitude", APP.longitude + "");
        map.put("dimension", APP.latitude + "");
        map.put("imageWidth", imageWidth);
        map.put("imageHeight", imageHeight);
        map.put("nowProvince", APP.nowProvince);
        map.put("nowCity", APP.nowCity);
        map.put("nowRegion", APP.nowRegion);
        // The sign is computed over the map before the sign key is added, so every field must be
        // put above this line to be covered by it.
        map.put("sign",MyUtils.getSign(map));
        return mService.releaseDynamic(map);
    }
}
