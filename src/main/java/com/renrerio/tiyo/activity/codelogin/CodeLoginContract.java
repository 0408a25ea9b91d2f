/*
 * Declares the roles for the send-code step: the presenter asks the model for an Observable of
 * BaseDTO for a mobile number and reports success through the view's getSendCodeSucc.
 */
package com.renrerio.tiyo.activity.codelogin;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

public interface CodeLoginContract {
    interface View extends BaseContract.View {
        void getSendCodeSucc();
    }

    interface Model extends BaseContract.Model {
        Observable<BaseDTO>getSendCode(String mobile);
    }

    interface Presenter {
        void getSendCode(String mobile);
    }
}
