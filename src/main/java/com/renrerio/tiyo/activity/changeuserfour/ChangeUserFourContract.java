/*
 * Sets the contract between the pieces: the view adds nothing to the base view, the model turns a
 * Bundle into an Observable of BaseDTO, and the presenter starts the change.
 */
package com.renrerio.tiyo.activity.changeuserfour;

import android.os.Bundle;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

public interface ChangeUserFourContract {
    interface View extends BaseContract.View {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends BaseContract.Model {
        Observable<BaseDTO> changeUser(Bundle bundle);
    }

    public interface Presenter {
        void changeUser(Bundle bundle);
    }
}
