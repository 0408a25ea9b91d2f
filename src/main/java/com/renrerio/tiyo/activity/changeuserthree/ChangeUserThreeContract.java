/*
 * MVP contract for the screen. The Model returns server Observables, the Presenter starts the
 * uploads and the game and rank fetches, and the View receives each upload's resulting string.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface ChangeUserThreeContract {

    interface Model extends BaseContract.Model {

        /**
         * The parts must already include the type and sign form fields; callers add them before
         * building.
         */
        Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(List<MultipartBody.Part> parts);

        Observable<BaseDTO<List<GetGameDTO>>> getGame();

        Observable<BaseDTO<List<GetGameRankDTO>>> getGameRank();
    }

    interface View extends BaseContract.View {

        /**
         * Receives the first upload's result. The activity uses it to start the compressed upload.
         */
        void uploadFileSucc(String data);

        void uploadCompressFileSucc(String data);

    }

    /**
     * Unlike the Model, this has two upload methods, one for each upload in the chain.
     */
    interface Presenter {

        void uploadFile(List<MultipartBody.Part> parts);

        void uploadCompressFile(List<MultipartBody.Part> parts);

        void getGame();

        void getGameRank();
    }
}
