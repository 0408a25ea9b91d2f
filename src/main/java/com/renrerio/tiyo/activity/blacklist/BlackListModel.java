/*
 * Builds the server request that fetches the user rows for the blacklisted chat users.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UserChatDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BlackListModel extends MyBaseModel implements BlackListContract.Model {

    @Inject
    public BlackListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<UserChatDTO>>> getUserChat(String chatUserIds) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MyUtils.getToken());
        map.put("chatUserIds", chatUserIds);
        // The sign is computed after token and chatUserIds are in the map but before sign itself
        // is added, so it covers only those two entries. For example, with chatUserIds "a,b" it is
        // computed over {token, chatUserIds="a,b"}.
        map.put("sign", MyUtils.getSign(map));
        return mService.getUserChat(map);
    }
}
