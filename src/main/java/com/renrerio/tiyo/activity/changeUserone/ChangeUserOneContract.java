/*
 * Groups the View, Model and Presenter interfaces for this screen; none of the three adds members
 * of its own.
 */
package com.renrerio.tiyo.activity.changeUserone;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface ChangeUserOneContract {
    interface View extends BaseContract.View {

    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseContract.Model {

    }

    //Presenter 层定义接口,外部只需要关心Presenter 提供的方法即可
    interface Presenter {

    }
}
