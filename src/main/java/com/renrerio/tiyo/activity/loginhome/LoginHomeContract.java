/*
 * Groups the screen's View, Model and Presenter interfaces. The View hands its RxPermissions to
 * the presenter and receives the success callback once permissions are granted.
 */
package com.renrerio.tiyo.activity.loginhome;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renrerio.tiyo.arms.base.BaseContract;

public interface LoginHomeContract {
    interface View extends BaseContract.View {
        RxPermissions getRxPermissions();
        void getRxPermissionsSucc();
    }
    interface Model extends BaseContract.Model {
    }
    interface Presenter {
    }
}
