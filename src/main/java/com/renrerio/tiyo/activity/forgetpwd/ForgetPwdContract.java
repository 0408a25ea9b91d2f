/*
 * Declares the three roles of the forgot-password flow. The Model returns Observables of BaseDTO
 * for the send-code and retrievePass requests, the Presenter starts those two requests, and the
 * View is called back when each one succeeds.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

public interface ForgetPwdContract {
    interface View extends BaseContract.View{
        void getSendCodeSucc();

        void  retrievePassSucc();

    }
    interface Model extends BaseContract.Model {
        Observable<BaseDTO> getSendCode(String mobile);

        Observable<BaseDTO> retrievePass(String mobile, String code, String password, String repassword);
    }
    interface Presenter {
        void getSendCode(String mobile);

        void retrievePass(String mobile, String code, String password, String repassword);
    }
}
