/*
 * Declares the three roles of the bind screen: the model returns request Observables, the
 * presenter starts those requests, and the view is told when login finished or when the screen
 * must close.
 */
package com.renrerio.tiyo.activity.bindthird;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import io.reactivex.Observable;

import java.util.Map;

public interface BindThirdContract {

	interface Model extends BaseContract.Model {

		Observable<BaseDTO<LoginDTO>> thirdPartyBindInfo(Map<String, String> map);

		Observable<BaseDTO> location();

		Observable<BaseDTO<RefImUserSignDTO>> refImUserSign();
	}

	interface View extends BaseContract.View {

		void loginSucc();
		void actFinish();
	}

	interface Presenter {

		void thirdPartyBindInfo(Map<String,String> map);
		void location();
		void refImUserSign();
	}
}
