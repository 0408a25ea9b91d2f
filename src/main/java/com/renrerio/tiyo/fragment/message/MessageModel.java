/*
 * Turns each call of the messages tab into a parameter map that starts from MyUtils.getTokenMap(),
 * adds the call's own fields, signs the map and passes it to mService. The Observable from
 * mService goes back to the presenter, which runs it. Only getUserChat adds a field of its own.
 */
package com.renrerio.tiyo.fragment.message;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUnreadListDTO;
import com.renrerio.tiyo.dto.GetUnreadNumDTO;
import com.renrerio.tiyo.dto.UserChatDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds the signed requests of the messages tab; the sign is always put last.
 */
@ActivityScope
public class MessageModel extends MyBaseModel implements MessageContract.Model {

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<UserChatDTO>>> getUserChat(String chatUserIds) {
        Map<String, String> map = MyUtils.getTokenMap();
        map.put("chatUserIds", chatUserIds);
        // getSign reads the map as it is at this point, so every field the request carries has to
        // be put in before this line.
        map.put("sign", MyUtils.getSign(map));
        return mService.getUserChat(map);
    }

    @Override
    public Observable<BaseDTO<GetUnreadNumDTO>> getUnreadNum() {
        Map<String, String> map = MyUtils.getTokenMap();
        // This request has no fields of its own, so the sign covers only what getTokenMap put in.
        map.put("sign", MyUtils.getSign(map));
        return mService.getUnreadNum(map);
    }

    @Override
    public Observable<BaseDTO<List<GetUnreadListDTO>>> getUnreadList() {
        Map<String, String> map = MyUtils.getTokenMap();
        map.put("sign", MyUtils.getSign(map));
        return mService.getUnreadList(map);
    }
}
