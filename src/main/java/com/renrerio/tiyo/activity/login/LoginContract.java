/*
 * Empty login contracts that only bind the view, model and presenter roles to shared base types.
 */
package com.renrerio.tiyo.activity.login;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface LoginContract {
    interface View extends BaseContract.View {
    }

    interface Model extends BaseContract.Model {
    }

    interface Presenter {
    }
}
