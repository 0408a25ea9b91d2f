/*
 * Groups the three roles of the screen. The Model returns observables for file upload and user
 * change, the Presenter starts those calls, and the View gets one success callback per call. Image
 * and video uploads share the Model's single uploadFile method.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface MyXieHouContract {
    interface Model extends BaseContract.Model {
        @Override
        Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> partList);
        Observable<BaseDTO> changeUser(Map<String, String> paramMap);

    }

    interface View extends BaseContract.View {
        void uploadImgSucc(List<UploadFileDTO> imgs);
        void uploadVideoSucc(List<UploadFileDTO> video);
        void changeUserSucc();
    }

    interface Presenter{
        void uploadImg(List<MultipartBody.Part> partList);
        void uploadVideo(List<MultipartBody.Part> partList);
        void changeUser(Map<String, String> paramMap);
    }
}
