/*
 * Splits loading one user's profile into roles: the presenter's getUser(id) calls the model's
 * getUser, and the view receives the unwrapped GetUserDTO through getUserSucc.
 */
package com.renrerio.tiyo.activity.userinfo;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

public interface UserInfoContract {
    interface View extends BaseContract.View {
        void getUserSucc(GetUserDTO user);
    }
    interface Model extends BaseContract.Model {
        Observable<BaseDTO<GetUserDTO>> getUser(String id);
    }
    interface Presenter {
        void getUser(String id);
    }
}
