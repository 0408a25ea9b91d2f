/*
 * Ties the report flow's three layers together: the presenter's report call goes to the model's
 * report, which returns an Observable of the server reply, and the view receives uploaded file
 * results through uploadFileSucc.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import io.reactivex.Observable;

import java.util.List;

public interface JuBaoInfoContract {
    interface View extends BaseContract.View {
        void uploadFileSucc(List<UploadFileDTO> files);
    }

    //Model 层定义接口, 外部只需关心Model 返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseContract.Model {
        Observable<BaseDTO> report(String id, String reason, String text, String imgs, String type);
    }

    interface Presenter {
        void report(String id, String reason, String text, String imgs, String type);

    }
}
