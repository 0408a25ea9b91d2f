package com.renrerio.tiyo.fragment.message;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUnreadListDTO;
import com.renrerio.tiyo.dto.GetUnreadNumDTO;
import com.renrerio.tiyo.dto.UserChatDTO;

import io.reactivex.Observable;

import java.util.List;

/**
 * The messages tab: IM conversations with their peers' cards, and the comment / like / follow
 * notifications.
 */
public interface MessageContract {
    interface View extends BaseContract.View {
        void getUserChatSucc(List<UserChatDTO> list);

        void getUnreadNumSucc(GetUnreadNumDTO dto);

        void getUnreadListSucc(List<GetUnreadListDTO> list);
    }

    interface Model extends BaseContract.Model {
        /**
         * chatUserIds are IM identifiers joined with commas.
         */
        Observable<BaseDTO<List<UserChatDTO>>> getUserChat(String chatUserIds);

        Observable<BaseDTO<GetUnreadNumDTO>> getUnreadNum();

        /**
         * The server marks the notifications it returns as read.
         */
        Observable<BaseDTO<List<GetUnreadListDTO>>> getUnreadList();
    }

    interface Presenter {
        void getUserChat(String chatUserIds);

        void getUnreadNum();

        void getUnreadList();
    }
}
