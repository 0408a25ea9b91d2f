/*
 * Groups a screen's three MVP roles as nested interfaces. Model returns RxJava Observables
 * wrapping BaseDTO responses. View exposes layout setup, list refresh and paging state, and
 * navigation hooks. Presenter mirrors most Model actions but returns nothing. Its only
 * action-specific success hooks on View are addLikesSucc and delLikesSucc.
 */
package com.renrerio.tiyo.arms.base;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface BaseContract {

    /**
     * Each method yields an Observable of BaseDTO, typed with a payload only where data comes back
     * (UploadFileDTO list, LoginDTO, RefImUserSignDTO) and raw otherwise.
     */
    public interface Model extends IModel {

        Observable<BaseDTO> addBlack(String blackId);

        Observable<BaseDTO> delBlack(String blackId);


        Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> imgFile);

        Observable<BaseDTO<LoginDTO>> login(Map<String, String> map);

        Observable<BaseDTO<LoginDTO>> thirdPartyLogin(String name, String type);

        //location
        Observable<BaseDTO> location();

        Observable<BaseDTO<RefImUserSignDTO>> refImUserSign();

        /**
         * Only addLikes also takes the chat user id, to take that user off the IM blacklist; delLikes
         * identifies the like by user id alone.
         */
        Observable<BaseDTO> addLikes(String chatUserId,String userId);
        Observable<BaseDTO> delLikes(String userId);
        Observable<BaseDTO> appeal(String content);
    }

    /**
     * setContentView returns an int instead of installing a view itself, and setup is split across
     * initMyView, initListeners and initMyData.
     */
    public interface View extends IView {
        //加载界面
        int setContentView();
        void initMyView();
        void initListeners();
        void initMyData();

        Activity getmActivity();
        Context getmContext();
        //显示无网络
        void showNoNetWork();
        //刷新完成
        void refreshComplete();
        //加载更多结束
        void loadMoreComplete(boolean isNoMoreData);
        //列表是否为空
        void listEmpty(boolean isEmpty);

         //是否可以刷新
        boolean haverefresh();
        //没有数据
        void noMore(boolean noMore);

        void goLoginActivity();

        void addLikesSucc();

        void delLikesSucc();

    }

    /**
     * Lines up one-to-one with Model except that addBlack and delBlack have no counterpart here;
     * thirdPartyLogin names its first argument uid where Model says name.
     */
    public interface Presenter {
        void addLikes(String chatUserId,String userId);
        void delLikes(String uid);
        void appeal(String param);

        void uploadFile(List<MultipartBody.Part> imgFile);


        void location();

        void login(Map<String, String> map);

        void thirdPartyLogin(String uid, String type);

        void refImUserSign();
    }
}
