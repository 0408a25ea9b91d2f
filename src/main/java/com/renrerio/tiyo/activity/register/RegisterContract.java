/*
 * Declares the register screen's view, model and presenter interfaces: the presenter calls model
 * methods that return Observables, and the view is told once a code is sent.
 */
package com.renrerio.tiyo.activity.register;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 注册
 */
public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseContract.View {
        void getSendCodeSucc();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseContract.Model {
        Observable<BaseDTO<LoginDTO>> register(Map<String, String> map);

        /**
         * Unlike register, the result is a raw BaseDTO with no typed data.
         */
        Observable<BaseDTO> getSendCode(String mobile);
    }
    interface Presenter{
        void register(Map<String, String> map);
        void getSendCode(String mobile);
    }

}
