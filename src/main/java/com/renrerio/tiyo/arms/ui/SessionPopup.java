/*
 * Shows a two-item menu for a chat session, built from the im_sesson_popup layout. The pin item's
 * label is chosen once from sessionInfo.isTop(): "unpin" for a pinned session and "pin chat"
 * otherwise. Each item is throttled and calls the subclass hook before dismissing the popup.
 */
package com.renrerio.tiyo.arms.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.business.session.model.SessionInfo;

import razerdp.basepopup.BasePopupWindow;

public abstract class SessionPopup extends BasePopupWindow {
    public SessionPopup(Context context, SessionInfo sessionInfo) {
        super(context);


        tvTop = (TextView) findViewById(R.id.tv_top);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        // topClk receives no state, so the subclass must decide for itself whether to pin or unpin
        // the session.
        if(sessionInfo.isTop()){
            tvTop.setText("取消置顶");
        }else {
            tvTop.setText("置顶聊天");
        }
        setBackground(0);
        setAutoLocatePopup(true);

        MyUtils.throttleClick(tvTop, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                topClk();
                dismiss();
            }
        });
        MyUtils.throttleClick(tvDelete, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                deleteClk();
                dismiss();
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.im_sesson_popup);
    }

    public abstract void topClk();
    public abstract void deleteClk();

    TextView tvTop;
    TextView tvDelete;
}
