/*
 * Empty View, Model and Presenter contracts that let the fragment, model and presenter refer to
 * one another by type.
 */
package com.renrerio.tiyo.fragment.quan;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface QuanContract {
    interface View extends BaseContract.View {

    }

    interface Model extends BaseContract.Model {

    }

    //Presenter定义接口
    interface Presenter {

    }
}
