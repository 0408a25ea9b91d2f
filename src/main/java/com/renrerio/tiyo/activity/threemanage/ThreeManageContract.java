/*
 * Defines the three layers of the account-link screen. The view gets one callback with both link
 * flags, the model exposes one observable per server call, and the presenter exposes the three
 * matching actions, passing type as a string.
 */
package com.renrerio.tiyo.activity.threemanage;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.SearchThirdPartyStateDTO;

import io.reactivex.Observable;

public interface ThreeManageContract {
    interface View extends BaseContract.View {
        void searchThirdPartyStateSucc(boolean isWeChatBind,boolean isQQBind);
    }
    
    interface Model extends BaseContract.Model {
        Observable<BaseDTO<SearchThirdPartyStateDTO>> searchThirdPartyState();
        Observable<BaseDTO> completeLoginBindThirdParty(String openId,String type);
        Observable<BaseDTO> unbindThirdPartyInfo(String type);
    }
    
    interface Presenter{
        void searchThirdPartyState();
        void completeLoginBindThirdParty(String openId,String type);
        void unbindThirdPartyInfo(String type);
    }
}
