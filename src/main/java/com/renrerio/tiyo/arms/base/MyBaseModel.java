/*
 * Builds the request parameters for the shared account and social calls and returns the service's
 * Observable for each. Most methods fill a new map with a token and the call's own fields, add a
 * sign computed from that map last, and pass it to mService from ModelApiImpl. login and
 * uploadFile forward their arguments untouched, and thirdPartyLogin signs without a token.
 * addLikes also starts an asynchronous IM blacklist removal before returning its request.
 */
package com.renrerio.tiyo.arms.base;

import com.jess.arms.integration.IRepositoryManager;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MyBaseModel extends ModelApiImpl implements BaseContract.Model {
    /**
     * The repository manager goes to ModelApiImpl, which supplies mService for every call below.
     */
    public MyBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO> addBlack(String id) {
        Map<String, String> map = getMap();
        map.put("token", getToken());
        map.put("id", id);
        // The sign is computed from the map once the other fields are in, so it is put last.
        map.put("sign", getSign(map));
        return mService.addBlack(map);
    }

    @Override
    public Observable<BaseDTO> delBlack(String id) {
        Map<String, String> map = getMap();
        map.put("token", getToken());
        // Unlike addBlack, the id is sent under the key userId.
        map.put("userId", id);
        map.put("sign", getSign(map));
        return mService.delBlack(map);
    }

    @Override
    public Observable<BaseDTO<LoginDTO>> login(Map<String, String> params) {
        // Nothing is added to the caller's params here.
        return mService.login(params);
    }

    @Override
    public Observable<BaseDTO<LoginDTO>> thirdPartyLogin(String openId, String loginType) {
        // Only openId and type are signed; no token is sent with this call.
        Map<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("type", loginType);
        map.put("sign", MyUtils.getSign(map));
        return mService.thirdPartyLogin(map);
    }

    @Override
    public Observable<BaseDTO> appeal(String appealContent) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("appealContent", appealContent);
        map.put("sign", MyUtils.getSign(map));
        return mService.appeal(map);
    }

    @Override
    public Observable<BaseDTO> location() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        // Coordinates are read from static fields on APP at call time and turned into strings by
        // concatenation; latitude is sent under nowDimension.
        map.put("nowDimension", "" + APP.latitude);
        map.put("nowLongitude", "" + APP.longitude);
        map.put("sign", MyUtils.getSign(map));
        return mService.location(map);
    }

    @Override
    public Observable<BaseDTO<RefImUserSignDTO>> refImUserSign() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        // Sends the currently stored chat token with the refresh request; the presenter then
        // overwrites the stored value with the one returned.
        map.put("chatToken", SharedHelper.getInstance().getString(APP.getCtx(), "chattoken"));
        map.put("sign", MyUtils.getSign(map));
        return mService.refImUserSign(map);
    }

    @Override
    public Observable<BaseDTO> addLikes(String chatUserID, String id) {
        MyUtils.showLog("想要移除的ID为" + chatUserID);
        List<String> identifiers = new ArrayList<>();
        identifiers.add(chatUserID);
        // This removal runs asynchronously and its result is only logged. The like request below
        // is built and returned without waiting for it, so a failure here does not stop the like.
        TIMFriendshipManager.getInstance().deleteBlackList(identifiers, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                MyUtils.showLog("移除黑名单失败= " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timUserProfiles) {
                MyUtils.showLog("移除黑名单成功");
                for (TIMFriendResult ts : timUserProfiles) {
                    MyUtils.showLog("ts=" + ts.toString());
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("sign", MyUtils.getSign(map));
        // This request is independent of the blacklist callback above; the presenter only sees its
        // own success or failure.
        return mService.addLikes(map);
    }

    @Override
    public Observable<BaseDTO> delLikes(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("id", id);
        map.put("sign", MyUtils.getSign(map));
        return mService.delLikes(map);
    }

    @Override
    public Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> list) {
        // Parts go straight to the service; no token or sign is added.
        return mService.uploadFile(list);
    }

    /**
     * Private helpers delegating to MyUtils and HashMap; addBlack and delBlack use them while the
     * other methods call MyUtils directly, with the same result.
     */
    private String getToken() {
        return MyUtils.getToken();
    }

    private String getSign(Map<String, String> map) {
        return MyUtils.getSign(map);
    }

    private Map<String, String> getMap() {
        return new HashMap<>();
    }
}
