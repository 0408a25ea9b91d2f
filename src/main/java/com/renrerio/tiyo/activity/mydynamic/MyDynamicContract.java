/*
 * Groups the view, model and presenter interfaces of one screen. The presenter takes requests and
 * calls the model's matching methods, which return Observables of BaseDTO replies. Delete, comment
 * and like results come back through the view callbacks.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import io.reactivex.Observable;

import java.util.List;

public interface MyDynamicContract {

    interface View extends BaseContract.View{
        /**
         * id is the post that the answered request was for.
         */
        void delDynamicSucc(String id);

        void commentSucc(CommentsDTO comment);

        /**
         * id is the post id that MyDynamicPresenter writes into the reply before this is called.
         */
        void praiseSucc(String id);
    }

    interface Model extends BaseContract.Model{
        /**
         * MyDynamicModel sends pageNumber as pageNum with a fixed page size of 20.
         */
        Observable<BaseDTO<List<GetDynamicDTO>>> getMyDynamic(int pageNumber);

        Observable<BaseDTO> delDynamic(String id);

        Observable<BaseDTO<CommentsDTO>> comment(String id, String comment, String commentId);

        Observable<BaseDTO> praise(String id, int type);

        /**
         * id names the user whose posts are listed; paging works as in getMyDynamic.
         */
        Observable<BaseDTO<List<GetDynamicDTO>>> getUserDynamic(String id, int page);
    }

    interface Presenter{
        void getMyDynamic(int page);

        void delDynamic(String id);

        void comment(String id,String comment, String commentId);

        void praise(String id, int type);

        void getUserDynamic(String id, int page);


    }
}
