/*
 * Groups the view, model and presenter interfaces for a paged list fetch: the model returns an
 * Observable for one page, and the presenter takes only the page number.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.HuoDongDTO;

import io.reactivex.Observable;

import java.util.List;

public interface HuoDongContract {
    interface View extends BaseContract.View {

    }


    interface Model extends BaseContract.Model {

        Observable<BaseDTO<List<HuoDongDTO>>> getActivity(int pageNumber);

    }

    interface Presenter {

        void getActivity(int pageNumber);
    }
}
