/*
 * An activity-scoped model with no behaviour of its own, built by handing the repository manager
 * to MyBaseModel.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class JuBaoListModel extends MyBaseModel implements JuBaoListContract.Model {
    /**
     * The injectable constructor lets the model be built without a provides method in
     * JuBaoListModule.
     */
    @Inject
    public JuBaoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
