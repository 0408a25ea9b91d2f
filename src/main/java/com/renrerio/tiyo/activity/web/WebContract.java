/*
 * Empty MVP view, model and presenter contracts for the web screen, which tie its classes together
 * by type.
 */
package com.renrerio.tiyo.activity.web;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface WebContract {


    interface View extends BaseContract.View {

    }

    interface Model extends BaseContract.Model {

    }

    interface Presenter {


    }


}
