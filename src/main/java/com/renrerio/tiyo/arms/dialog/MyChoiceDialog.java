/*
 * A confirm/cancel dialog: onCreate inflates the layout, binds the views, shows the tip and
 * replaces a button label only when a non-empty label was given. Each button dismisses the dialog
 * first and then calls its abstract callback, which a subclass supplies.
 */
package com.renrerio.tiyo.arms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrerio.tiyo.R;

/**
 * 选择：确认 取消
 */

public abstract class MyChoiceDialog extends Dialog {
     @BindView(R.id.title)
     TextView title;
     @BindView(R.id.iv)
     ImageView iv;
     @BindView(R.id.tip)
     TextView tip;
     @BindView(R.id.ok)
     TextView ok;
     @BindView(R.id.cancel)
     TextView cancel;
    private String stip;
    private String sok;
    private String scancel;

    /**
     * sok and scancel stay null here, so both buttons keep their layout text.
     */
    public MyChoiceDialog(Context context, String stip) {
        super(context, R.style.Dialog);
        this.stip = stip;
    }

    /**
     * A null or empty sok or scancel keeps that button's layout text.
     */
    public MyChoiceDialog(Context context, String stip, String sok, String scancel) {
        super(context, R.style.Dialog);
        this.stip = stip;
        this.sok = sok;
        this.scancel = scancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        ButterKnife.bind(this, this);
        tip.setText(stip);
        if (!TextUtils.isEmpty(sok)) {
            ok.setText(sok);
        }
        if (!TextUtils.isEmpty(scancel)) {
            cancel.setText(scancel);
        }

        cancel.setOnClickListener(v -> {
            dismiss();
            onCancelClick();
        });
        ok.setOnClickListener(v -> {
            dismiss();
            onOkClick();
        });
    }

    public abstract void onCancelClick();

    public abstract void onOkClick();

    /**
     * iv is bound only in onCreate, so this must be called after the dialog has been shown or
     * created; before that, iv is still null.
     */
    public void setIv(int id) {
        iv.setImageResource(id);
    }
}
