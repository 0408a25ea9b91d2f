/*
 * Defines the three roles of the nickname step. The presenter and the model each offer
 * checkUserNickName, and the model's version returns the request as an Observable. The view
 * exposes checkUserNickNameSucc as its success callback.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

public interface ChangeUserTwoContract {
    interface View extends BaseContract.View {

        void checkUserNickNameSucc();

    }

    interface Model extends BaseContract.Model {

        Observable<BaseDTO> checkUserNickName(String nickName);

    }

    interface Presenter {

        void checkUserNickName(String nickName);

    }
}
