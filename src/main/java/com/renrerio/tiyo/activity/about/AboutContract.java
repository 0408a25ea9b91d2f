/*
 * Groups the about screen's view, model and presenter interfaces; none of them declares methods of
 * its own.
 */
package com.renrerio.tiyo.activity.about;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface AboutContract {
    interface View extends BaseContract.View{
    }
    interface Model extends BaseContract.Model{
    }

    interface Presenter{

    }
}
