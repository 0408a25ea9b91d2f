/*
 * Defines the view, model and presenter roles of the dynamic feed screen: the fragment calls
 * Presenter methods, the presenter sends Model requests, and each reply comes back through a View
 * callback.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import io.reactivex.Observable;

import java.util.List;

public interface QuanDynamicContract
{
    interface View extends BaseContract.View
    {
        void commentSucc(CommentsDTO dto);

        /**
         * id is the post that the answered request was for.
         */
        void praiseSucc(String id);

        void delDynamicSucc(String id);
    }
    
    interface Model extends BaseContract.Model
    {
        /**
         * Each call returns its request as an Observable; longitude and dimension travel as
         * strings under those same keys.
         */
        Observable<BaseDTO<List<GetDynamicDTO>>> getDynamic(String type, String longitude, String dimension, int pageNumber);
        Observable<BaseDTO<CommentsDTO>> comment (String id , String commentContent , String commentUserId);
        /**
         * The praise value is sent as the request's type; the fragment uses 1 to like a post and 2
         * to take the like back.
         */
        Observable<BaseDTO> praise (String id, int praise);
        Observable<BaseDTO> delDynamic(String id);
    }
    
    interface Presenter
    {
        void getDynamic(String type, String longitude, String dimension, int pageNumber);

        void comment(String id, String comment, String commentId);

        void praise(String id, int praise);

        void delDynamic(String id);
    }
}
