/*
 * Builds the requests for binding, location upload and chat-signature refresh, and returns them as
 * Observables from the inherited mService.
 */
package com.renrerio.tiyo.activity.bindthird;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindThirdModel extends MyBaseModel implements BindThirdContract.Model {

	@Inject
	public BindThirdModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseDTO<LoginDTO>> thirdPartyBindInfo(Map<String, String> map) {
		// The caller's map is passed on unchanged; no token or sign is added here.
		return mService.thirdPartyBindInfo(map);

	}

	@Override
	public Observable<BaseDTO> location() {
		Map<String,String> map = new HashMap<>();
		map.put("token", MyUtils.getToken());
		map.put("nowDimension",APP.latitude+"");
		map.put("nowLongitude", APP.longitude+"");
		// getSign runs before "sign" is put, so it sees only the token and the two coordinates;
		// any new parameter must be put above this line to be covered by the signature.
		map.put("sign",MyUtils.getSign(map));
		return mService.location(map);
	}

	@Override
	public Observable<BaseDTO<RefImUserSignDTO>> refImUserSign() {
		Map<String,String> map = new HashMap<>();
		map.put("token", MyUtils.getToken());
		// Reads the chat token that BindThirdPresenter stores under "chattoken" after a successful
		// bind or signature refresh.
		map.put("chatToken", SharedHelper.getInstance().getString(APP.getCtx(), "chattoken"));
		map.put("sign",MyUtils.getSign(map));

		return mService.refImUserSign(map);
	}
}
