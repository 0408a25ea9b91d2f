/*
 * A bottom-anchored input popup: each constructor wires the send button and anchors the popup to
 * the bottom, and the show and dismiss animations move it vertically in opposite directions. Send
 * dismisses the popup, then passes trimmed non-empty text to onSendClick, which a subclass
 * supplies.
 */
package com.renrerio.tiyo.arms.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.renrerio.tiyo.R;

import razerdp.basepopup.BasePopupWindow;

public abstract class SlideFromBottomInputPopup extends BasePopupWindow {
    /**
     * Java runs field initializers after super(context) returns, so this lookup depends on the
     * content view the base constructor has already set up.
     */
    EditText mEditText = (EditText) findViewById(R.id.ed_input);

    public SlideFromBottomInputPopup(Context context) {
        super(context);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim()))
                    onSendClick(mEditText.getText().toString().trim());
            }
        });
        setAutoShowInputMethod(mEditText, true);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 350);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 350);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_slide_from_bottom_with_input);
    }

    /**
     * Same setup as the one-argument constructor, plus a hint on the input.
     */
    public SlideFromBottomInputPopup(Context context, String etHint) {
        super(context);
        mEditText.setHint(etHint);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim()))
                    onSendClick(mEditText.getText().toString().trim());
            }
        });
        setAutoShowInputMethod(mEditText, true);
        setPopupGravity(Gravity.BOTTOM);
    }

    public abstract void onSendClick(String text);

}
