/*
 * Groups the roles of the like list. A caller asks the presenter's getLike for a page, and the
 * model's getLike returns the request for that page of users as an Observable.
 */
package com.renrerio.tiyo.activity.ilike;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUserDTO;

import io.reactivex.Observable;

import java.util.List;

public interface ILikeContract {

    interface View extends BaseContract.View {
    }


    interface Presenter{
        void getLike(String type,int pageNumber);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseDTO<List<GetUserDTO>>> getLike(String type,int pageNumber);
    }

}
