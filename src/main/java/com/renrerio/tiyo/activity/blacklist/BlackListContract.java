/*
 * Declares the three roles of the blacklist screen. The view only hears whether a load finished.
 * The model fetches user rows and deletes on the server. The presenter exposes load, lookup and
 * delete.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UserChatDTO;

import io.reactivex.Observable;

import java.util.List;

public interface BlackListContract {
    interface View extends BaseContract.View {
        void blackListLoaded(boolean success);

    }

    interface Model extends BaseContract.Model {
        Observable<BaseDTO<List<UserChatDTO>>> getUserChat(String chatUserIds);

        @Override
        Observable<BaseDTO> delBlack(String to);

    }

    interface Presenter {
        void getUserChat(String chatUserIds);

        void getBlackList();

        void deleteBlackList(String chatUserID, String userID);
    }


}
