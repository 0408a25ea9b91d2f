/*
 * Builds the long-press menu for one chat message from the im_c2c_longclick_popup layout and wires
 * each visible action to a throttled click handler. Each handler runs the subclass hook first and
 * then dismisses the popup. The constructor looks its views up right after super(context), so the
 * content view from onCreateContentView must already exist by then. Which actions show is decided
 * once, from the message passed in.
 */
package com.renrerio.tiyo.arms.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;

import razerdp.basepopup.BasePopupWindow;

/**
 * Long-press menu for one chat message. Subclasses supply what delete, revoke and resend do.
 * Delete is always offered. Revoke appears only for the user's own messages, and resend only for
 * own messages that failed to send.
 */
public abstract class C2CLongClickPopup extends BasePopupWindow {
    public C2CLongClickPopup(Context context, MessageInfo messageInfo) {
        super(context);
        setBackground(0);
        setAutoLocatePopup(true);


        // The revoke and resend views start with whatever visibility the layout gives them; only
        // the checks below ever make them visible.
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        v_revoke = findViewById(R.id.v_revoke);
        tv_revoke = (TextView) findViewById(R.id.tv_revoke);
        v_reSend = findViewById(R.id.v_reSend);
        tv_reSend = (TextView) findViewById(R.id.tv_reSend);

        // The hook runs through MyUtils.throttleClick, so each accepted tap calls deleteClk once
        // and then closes the menu.
        MyUtils.throttleClick(tv_delete, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                deleteClk();
                dismiss();
            }
        });


        if (messageInfo.isSelf()) {
            // The plain view and its text are always switched on together, so the two appear as a
            // pair.
            v_revoke.setVisibility(View.VISIBLE);
            tv_revoke.setVisibility(View.VISIBLE);
            MyUtils.throttleClick(tv_revoke, new MyClickObServable() {
                @Override
                public void onNext(Object o) {
                    revokeClk();
                    dismiss();
                }
            });

            // The message status is read only at construction; if it changes while the menu is
            // open, the menu is not updated.
            if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                v_reSend.setVisibility(View.VISIBLE);
                tv_reSend.setVisibility(View.VISIBLE);
                MyUtils.throttleClick(tv_reSend, new MyClickObServable() {
                    @Override
                    public void onNext(Object o) {
                        reSendClk();
                        dismiss();
                    }
                });
            }
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.im_c2c_longclick_popup);
    }

    /**
     * Called after a throttled tap, before the popup dismisses itself; subclasses decide what
     * delete, revoke and resend actually do.
     */
    public abstract void deleteClk();

    public abstract void revokeClk();

    public abstract void reSendClk();


    /**
     * These fields are package-private and are assigned once, in the constructor.
     */
    TextView tv_delete;
    View v_revoke;
    TextView tv_revoke;
    View v_reSend;
    TextView tv_reSend;
}
