/*
 * Splits the encounter list into three roles. The presenter accepts paging and blacklist requests,
 * the model turns them into Observables of BaseDTO responses, and the view receives each outcome
 * as a callback.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetEncounterList;

import io.reactivex.Observable;

public interface XieHouContract {

    interface View extends BaseContract.View {
        /**
         * userID is the user that the answered request blacklisted.
         */
        void addBlackSucc(String userID);

        /**
         * Called when there are no more pages. The fragment responds by resetting its page
         * counter.
         */
        void getListEnd();

        /**
         * condition is the filter value that the fragment keeps and sends again with later page
         * requests.
         */
        void getEncounterListSucc(String condition);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseDTO<GetEncounterList>> getEncounterList(String condition, String sort, int pageNum);

        Observable<BaseDTO> addBlack(String toUserId);
    }

    interface Presenter {
        void addBlack(String chatUserID, String userID);

        void getEncounterList(boolean isrefresh, String condition, String sort, int pageNum);
    }

}
