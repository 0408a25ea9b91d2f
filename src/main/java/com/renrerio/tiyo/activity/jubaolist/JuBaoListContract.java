/*
 * Empty View, Model and Presenter contracts for this screen; only View and Model inherit shared
 * base contracts.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface JuBaoListContract {

    interface View extends BaseContract.View {

    }

    interface Model extends BaseContract.Model {

    }

    interface Presenter {

    }
}
