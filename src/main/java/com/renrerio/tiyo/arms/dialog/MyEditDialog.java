/*
 * A text-input dialog with a title and tip: onCreate binds the views, wires cancel and OK to
 * dismiss the dialog and then call their abstract callbacks, and watches the field so OK is
 * enabled only while it holds text. The OK callback gets the trimmed input.
 */
package com.renrerio.tiyo.arms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrerio.tiyo.R;

/**
 * 输入对话框
 */

public abstract class MyEditDialog extends Dialog {
     @BindView(R.id.title)
     TextView title;
     @BindView(R.id.tip)
     TextView tip;
     @BindView(R.id.et)
     EditText et;
     @BindView(R.id.ok)
     TextView ok;
     @BindView(R.id.cancle)
     TextView cancel;
     @BindView(R.id.iv)
     ImageView iv;

    private String stitle;
    private String stip;

    public MyEditDialog(Context context, String stitle, String stip) {
        super(context, R.style.Dialog);
        this.stitle = stitle;
        this.stip = stip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        ButterKnife.bind(this, this);
        title.setText(stitle);
        tip.setText(stip);

        cancel.setOnClickListener(v -> {
            dismiss();
            onCancelClick();
        });
        // The enabled state is set only by the watcher after an edit, so before any typing OK
        // keeps the state given by the layout.
        ok.setOnClickListener(v -> {
            dismiss();
            onOkClick(et.getText().toString().trim());
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The test is on untrimmed text, so spaces alone enable OK, and onOkClick then
                // receives an empty string.
                if (TextUtils.isEmpty(editable)) {
                    ok.setEnabled(false);
                    ok.setTextColor(Color.parseColor("#999999"));
                } else {
                    ok.setEnabled(true);
                    ok.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
    }

    public abstract void onCancelClick();

    public abstract void onOkClick(String input);

    /**
     * et is bound in onCreate, so call this only after the dialog has been created.
     */
    public void setHint(String s) {
        et.setHint(s);
    }
}
