/*
 * Declares the search screen's MVP roles: the view adds nothing to the base view, the model
 * fetches users from a parameter map, and the presenter starts that fetch for a given page.
 */
package com.renrerio.tiyo.activity.search;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseContract.View {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseContract.Model {
        Observable<BaseDTO<List<GetUserDTO>>> getUserList(Map<String,String> map);
    }
    interface Presenter {
        void getUserList(Map<String,String> map,int pageNumber);
    }
}
