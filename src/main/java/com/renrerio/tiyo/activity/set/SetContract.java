/*
 * Declares the settings screen's MVP roles around logging out: the presenter starts it, the model
 * issues the request, and the view is told when it succeeded.
 */
package com.renrerio.tiyo.activity.set;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;

/**
 * 设置
 */
public interface SetContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseContract.View {
        //推出登陆
        void loginOutSucc();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseContract.Model {
        Observable<BaseDTO> loginOut();
    }
    interface Presenter {
        void loginOut();
    }
}
