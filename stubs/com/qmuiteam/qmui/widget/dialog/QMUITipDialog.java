// Stand-in for QMUI's QMUITipDialog: a plain Dialog showing an optional progress indicator and a tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {
    private CharSequence tipWord;

    public QMUITipDialog(Context context) {
        super(context);
    }

    /** Host helper: the tip word shown. */
    public CharSequence getTipWord() {
        return tipWord;
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.tipWord = tipWord;
            float d = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int p = (int) (20 * d);
            box.setPadding(p, p, p, p);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6333333);
            bg.setCornerRadius(12 * d);
            box.setBackground(bg);
            if (iconType == ICON_TYPE_LOADING) {
                // Loading shows a platform ProgressBar here, unlike QMUITipDialog's own loading
                // view.
                box.addView(new ProgressBar(context));
            } else if (iconType != ICON_TYPE_NOTHING) {
                TextView icon = new TextView(context);
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(28);
                // Success, fail and info show a text glyph here, unlike QMUITipDialog, which shows
                // an image icon; any other nonzero type gets the info glyph.
                icon.setText(iconType == ICON_TYPE_SUCCESS ? "✓" : iconType == ICON_TYPE_FAIL ? "✕" : "i");
                box.addView(icon);
            }
            if (tipWord != null && tipWord.length() > 0) {
                TextView tv = new TextView(context);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(14);
                tv.setGravity(Gravity.CENTER);
                tv.setText(tipWord);
                tv.setPadding(0, (int) (10 * d), 0, 0);
                box.addView(tv);
            }
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
