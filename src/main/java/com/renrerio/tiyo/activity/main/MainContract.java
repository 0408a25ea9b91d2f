/*
 * Groups the home screen's view, model and presenter contracts. Each presenter call returns
 * nothing and starts a model request, and the only result delivered back to the view is
 * getUserDetailsSucc.
 */
package com.renrerio.tiyo.activity.main;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    interface View extends BaseContract.View {
        void getUserDetailsSucc(GetUserDTO dto);
    }

    interface Model extends BaseContract.Model{
     Observable<BaseDTO<List<GetGameDTO>>> getGame();
     Observable<BaseDTO<List<GetGameRankDTO>>>getGameRank();
        Observable<BaseDTO<GetUserDTO>> getUserDetails();
        /**
         * Unlike the other three calls, this response type carries no typed payload.
         */
        Observable<BaseDTO> bindPushToken(String pushToken);
    }
    interface Presenter {
        void getGame();
        void getGameRank();
        void getUserDetails();
        void bindPushToken(String pushToken);
    }
}
