package com.renrerio.tiyo.arms.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyUtils;

/**
 * 提示对话框
 */

public abstract class TipsDialog extends Dialog {
     /**
      * Views are bound only in onCreate, so longClick and setIv must be called after the dialog is
      * shown.
      */
     @BindView(R.id.title)
     TextView title;
     @BindView(R.id.tip)
     TextView tip;
     @BindView(R.id.ok)
     TextView ok;
     @BindView(R.id.iv)
     ImageView iv;

    private String stitle;
    private String stip;
    private String sok;

    public TipsDialog(Context context, String stitle, String stip) {
        super(context, R.style.Dialog);
        this.stitle = stitle;
        this.stip = stip;
    }

    public TipsDialog(Context context, String stitle, String stip, String sok) {
        super(context, R.style.Dialog);
        this.stitle = stitle;
        this.stip = stip;
        this.sok = sok;
    }

    /**
     * A long press on the tip copies the customer-service QQ that the ban tip shows and shows a
     * toast. Returning false lets other long-click handling still run.
     */
    public void longClick() {
        tip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", "100000001");
                cm.setPrimaryClip(mClipData);
                MyUtils.showToast(getContext(), "客服QQ已复制");
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this, this);
        title.setText(stitle);
        tip.setText(stip);
        // Without sok, the button keeps its layout text.
        if (!TextUtils.isEmpty(sok))
            ok.setText(sok);

        // Dismisses before calling clkOk, so clkOk may open a new dialog.
        ok.setOnClickListener(view -> {
            dismiss();
            clkOk();
        });
    }


    public abstract void clkOk();

    public void setIv(int id) {
        iv.setImageResource(id);
    }
}
