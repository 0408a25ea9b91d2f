/*
 * Model for the search screen that hands the caller's parameter map straight to the shared
 * service's user-list call and returns its observable unchanged. It adds no fields of its own, so
 * every request parameter comes from the caller.
 */
package com.renrerio.tiyo.activity.search;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends MyBaseModel implements SearchContract.Model {

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseDTO<List<GetUserDTO>>> getUserList(Map<String, String> map) {
        return mService.getUserList(map);
    }
}
