/*
 * Model for the Quan screen with no operations of its own. Dagger builds it through the @Inject
 * constructor, which only passes the repository manager to MyBaseModel.
 */
package com.renrerio.tiyo.fragment.quan;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class QuanModel extends MyBaseModel implements QuanContract.Model {
    @Inject
    public QuanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
