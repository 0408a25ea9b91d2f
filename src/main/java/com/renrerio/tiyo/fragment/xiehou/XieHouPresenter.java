/*
 * Loads a paged encounter list into the injected adapter and blocks users in two steps.
 * getEncounterList stores the page number and first-page flag, then starts a request tagged
 * GETENCOUNTERLIST. onSuccess reads those fields to replace or append adapter data and to signal
 * the last page. addBlack first adds the chat user to the IM block list. On success it sends a
 * server request tagged ADDBLACK, whose reply updates the view and shows a tips dialog.
 */
package com.renrerio.tiyo.fragment.xiehou;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.XieHouAdapter;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.dialog.TipsDialog;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetEncounterList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class XieHouPresenter extends MvpBasePresenter<XieHouContract.Model, XieHouContract.View>
        implements XieHouContract.Presenter {

    /**
     * Field-injected after the constructor returns, so it is still null during construction.
     */
    @Inject
    XieHouAdapter adapter;
    /**
     * Overwritten by each getEncounterList call and read when the reply arrives, so an earlier
     * reply that lands after a newer call uses the newer values.
     */
    private int pageNum;
    private boolean isFirst;
    /**
     * Request codes matched against event.mNetWorkCode in onSuccess.
     */
    private final int GETENCOUNTERLIST = 1;
    private final int ADDBLACK = 3;
    private TipsDialog tipsDialog;

    @Inject
    public XieHouPresenter(XieHouContract.Model model, XieHouContract.View rootView, RxErrorHandler handler,
                           Application application, AppManager appManager) {
        // The base constructor takes the app manager before the application, so those two swap
        // places here.
        super(model, rootView, handler, appManager, application);
    }

    /**
     * @param event 请求成功
     */
    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        super.onSuccess(event);
        switch (event.mNetWorkCode) {
            case GETENCOUNTERLIST:
                GetEncounterList list = (GetEncounterList) ((BaseDTO) event.model).getData();
                // A first page replaces the adapter contents and ends refresh; later pages append
                // and end load-more.
                if (isFirst) {
                    mView.refreshComplete();
                    adapter.setNewData(list.getUserEntities());
                    // The last page is reached when the requested page equals the reply's total,
                    // e.g. page 3 with getTotal 3 calls getListEnd.
                    if (pageNum == ((BaseDTO) event.model).getTotal())
                        mView.getListEnd();
                } else {
                    adapter.addData(list.getUserEntities());
                    if (pageNum == ((BaseDTO) event.model).getTotal())
                        mView.getListEnd();
                    mView.loadMoreComplete(false);
                }
                // Null or empty conditions reach the view as an empty string.
                mView.getEncounterListSucc(TextUtils.isEmpty(((GetEncounterList) ((BaseDTO) event.model).getData()).getCondition()) ? "" : ((GetEncounterList) ((BaseDTO) event.model).getData()).getCondition());
                break;
            case ADDBLACK://添加黑名单成功
                // The String cast works because addServerBlack's map step placed the userID in
                // getData.
                mView.addBlackSucc((String) ((BaseDTO) event.model).getData());
                tipsDialog = new TipsDialog(mView.getmContext(), "提示信息", ((BaseDTO) event.model).getMessages()) {
                    @Override
                    public void clkOk() {

                    }
                };
                tipsDialog.show();
                tipsDialog.setIv(R.mipmap.dialog_tips_yellow);
                break;

        }
    }

    /**
     * @param event 请求失败
     */
    @Override
    public void onError(NetworkCodeErrorEvent event) {
        super.onError(event);
        // Runs for either request code, so a failed block request also ends refresh and load-more.
        mView.refreshComplete();
        mView.loadMoreComplete(false);
    }

    /**
     * @param isFirst  是否是第一页
     * @param condition 条件
     * @param pageNum  页码
     */
    @Override
    public void getEncounterList(boolean isFirst,String condition,String sort, int pageNum) {
        this.isFirst = isFirst;
        this.pageNum = pageNum;
        new NetWorkMan<>(mModel.getEncounterList(condition,sort,pageNum), mView, this, GETENCOUNTERLIST);
    }

    @Override
    public void addBlack(final String chatUserID, final String userID){
        MyUtils.showLog("要增加黑名的chatUserID= "+chatUserID+",userID= "+userID);
        List<String> users = new ArrayList<>();
        users.add(chatUserID);
        TIMFriendshipManager.getInstance().addBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {

            @Override
            public void onError(int code, String desc) {
                MyUtils.showLog("添加黑名单失败= " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> ret) {
                MyUtils.showLog("添加黑名单成功");
                for (TIMFriendResult res : ret) {
                    MyUtils.showLog("TIMFriendResult=" + res.toString());
                }
                // Reached for any IM success, without checking the individual TIMFriendResult
                // entries.
                addServerBlack(userID);
            }
        });
    }

    /**
     * 黑名单. The reply's data is not used, so it carries userID back to onSuccess.
     */
    private void addServerBlack(String userID) {
        new NetWorkMan<>(mModel.addBlack(userID).map(dto -> { dto.setData(userID); return dto; }), mView, this, ADDBLACK,true);
    }
}
