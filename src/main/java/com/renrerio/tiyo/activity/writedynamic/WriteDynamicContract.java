/*
 * Declares the write-post screen's MVP roles. The presenter's releaseDynamic forwards the same six
 * strings to the model, whose Observable carries the result, and the view is told when an upload
 * or a release succeeds.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;

//写动态Contract
public interface WriteDynamicContract {

    //写动态View
    interface View extends BaseContract.View {
        /**
         * Receives the data list from an UPLOADFILE result.
         */
        void uploadFileSucc(List<UploadFileDTO> listNet);

        /**
         * Called once a release request succeeds.
         */
        void releaseDynamicSucc();
    }

    //写动态Model
    interface Model extends BaseContract.Model {
        Observable<BaseDTO> releaseDynamic(String postType,String gameId,String postContent,String imgesVideos,String imageWidth,String imageHeight);
    }

    //写动态Presenter
    interface Presenter{
        void releaseDynamic(String postType,String gameId,String postContent,String imgesVideos,String imageWidth,String imageHeight);
    }
}
