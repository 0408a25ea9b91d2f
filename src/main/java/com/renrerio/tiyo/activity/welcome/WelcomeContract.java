/*
 * Defines the welcome screen's MVP contract. The view exposes RxPermissions and callbacks for
 * granted permissions and for a failed location, and the model returns the location-report and
 * chat-signature requests as Observables, with matching presenter methods.
 */
package com.renrerio.tiyo.activity.welcome;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import io.reactivex.Observable;

public interface WelcomeContract {

    interface View extends BaseContract.View {
        RxPermissions getRxPermissions();

        void getRxPermissionsSucc();

        void locationFail();


    }


    interface Model extends BaseContract.Model {


        Observable<BaseDTO> location();

        Observable<BaseDTO<RefImUserSignDTO>> refImUserSign();





    }


    interface Presenter {


        void location();



        void refImUserSign();


    }


}
