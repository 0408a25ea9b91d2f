/*
 * Presenter of the messages tab. Each public call passes the model's Observable to a NetWorkMan
 * together with the view, this presenter and a request code. When a request succeeds, onSuccess
 * maps its code back to the matching view callback. The base class sees every success first, which
 * is why the codes here must not clash with its own.
 */
package com.renrerio.tiyo.fragment.message;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.renrerio.tiyo.arms.base.MvpBasePresenter;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.arms.utils.NetWorkMan;
import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.GetUnreadListDTO;
import com.renrerio.tiyo.dto.GetUnreadNumDTO;
import com.renrerio.tiyo.dto.UserChatDTO;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the peers' cards and the notifications; the base class handles likes from the notification
 * rows and the error toasts.
 */
@ActivityScope
public class MessagePresenter extends MvpBasePresenter<MessageContract.Model, MessageContract.View> implements MessageContract.Presenter {

    /**
     * Request codes, distinct from each other and from the base class's.
     */
    private final int GETUSERCHAT = 1, GETUNREADNUM = 2, GETUNREADLIST = 3;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView, RxErrorHandler handler,
                            Application application, AppManager appManager) {
        super(model, rootView, handler, appManager, application);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(NetworkSuccessEvent event) {
        // Runs first so the base class can act on its own codes; the switch below ignores any code
        // it does not list.
        super.onSuccess(event);
        switch (event.mNetWorkCode) {
            case GETUSERCHAT:
                // Each cast relies on the Observable type the model returns for that code. Here
                // code 1 carries a List of UserChatDTO. If a code were paired with a different
                // request, the cast would fail at run time.
                mView.getUserChatSucc((List<UserChatDTO>) ((BaseDTO) event.model).getData());
                break;
            case GETUNREADNUM:
                mView.getUnreadNumSucc((GetUnreadNumDTO) ((BaseDTO) event.model).getData());
                break;
            case GETUNREADLIST:
                mView.getUnreadListSucc((List<GetUnreadListDTO>) ((BaseDTO) event.model).getData());
                break;
        }
    }

    @Override
    public void getUserChat(String chatUserIds) {
        new NetWorkMan<>(mModel.getUserChat(chatUserIds), mView, this, GETUSERCHAT);
    }

    @Override
    public void getUnreadNum() {
        new NetWorkMan<>(mModel.getUnreadNum(), mView, this, GETUNREADNUM);
    }

    @Override
    public void getUnreadList() {
        // Unlike the two calls above, this one passes true as the last argument of NetWorkMan.
        new NetWorkMan<>(mModel.getUnreadList(), mView, this, GETUNREADLIST, true);
    }
}
