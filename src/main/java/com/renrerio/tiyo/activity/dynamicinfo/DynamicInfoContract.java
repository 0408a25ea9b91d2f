/*
 * Declares the three roles of the dynamic-detail screen. The Model returns Observables for four
 * server calls, and the Presenter starts the same four calls. The View gets one success callback
 * for each call.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import io.reactivex.Observable;

public interface DynamicInfoContract {

    interface Model extends BaseContract.Model {
        Observable<BaseDTO> delDynamic(String id);
        Observable<BaseDTO<CommentsDTO>> comment(String id, String comment, String commentId);
        Observable<BaseDTO<GetDynamicDTO>> getDynamicById(String id);
        /**
         * type travels as a plain int; this contract gives no meaning to its values.
         */
        Observable<BaseDTO> praise(String id, int type);
    }

    interface View extends BaseContract.View {
        void delDynamicSucc();
        void commentSucc(CommentsDTO data);
        void getDynamicByIdSucc(GetDynamicDTO data);
        void praiseSucc();
    }

    interface Presenter {
        void delDynamic(String id);
        void comment(String id, String comment, String commentId);
        void getDynamicById(String id);
        void praise(String id, int type);
    }
}
