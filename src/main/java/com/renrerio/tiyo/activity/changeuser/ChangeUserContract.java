/*
 * Declares the three roles of the screen's model-view-presenter split. The model returns an
 * Observable for each backend request, and the presenter exposes the same requests as void calls.
 * Results come back to the view only through its success callbacks.
 */
package com.renrerio.tiyo.activity.changeuser;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetSpouseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ChangeUserContract {

    interface Model extends BaseContract.Model {
        Observable<BaseDTO> changeUser(Map<String, String> map);
        @Override
        Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> parts);
        Observable<BaseDTO<GetSpouseDTO>> getSpouse();
        Observable<BaseDTO> addSpouse(Map<String, String> map);
    }

    interface Presenter {
        void changeUser(Map<String, String> map);
        void uploadFile(List<MultipartBody.Part> parts);
        void getSpouse();
        void addSpouse(Map<String, String> map);
    }

    /**
     * addSpouse has no success callback here. The view hears only about profile changes, uploads
     * and spouse fetches.
     */
    interface View extends BaseContract.View {
        void changeUserSucc();
        void uploadFileSucc(String path);
        void getSpouseSucc(GetSpouseDTO dto);
    }
}
