/*
 * Defines the change-password roles: the presenter takes the current, new and confirmed passwords,
 * the model turns them into an Observable of the server's BaseDTO reply, and the view hears
 * changePassSucc on success.
 */
package com.renrerio.tiyo.activity.changepwd;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

public interface ChangePwdContract{
    interface View extends BaseContract.View{
        void changePassSucc();
    }
    
    interface Model extends BaseContract.Model{
        Observable<BaseDTO> changePass(String password,String newPassword, String confirmedPassword);
    }

    interface Presenter{
        void changePass(String password,String newPassword, String confirmedPassword);
    }
}
