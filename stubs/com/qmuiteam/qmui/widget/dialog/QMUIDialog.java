// Stand-in for QMUI's QMUIDialog and its EditText / multi-checkable builders: a plain Dialog built in code
// with a title, a content view and a row of action buttons that run their QMUIDialogAction listeners.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shared builder: title, content from the subclass, and action buttons. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder> {
        protected final Context mContext;
        private CharSequence title;
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        protected QMUIDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public T setTitle(CharSequence title) {
            this.title = title;
            return (T) this;
        }

        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(text, listener));
            return (T) this;
        }

        protected abstract View onCreateContent(Context context);

        protected int dp(int v) {
            return (int) (v * mContext.getResources().getDisplayMetrics().density);
        }

        public QMUIDialog create() {
            // Theme 0 gives the platform default dialog theme here, unlike QMUIDialog, whose
            // no-argument create() applies its own dialog style.
            return create(0);
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(mContext, style);
            mDialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(20), dp(16), dp(20), dp(8));
            root.setBackgroundColor(0xFFFFFFFF);
            if (title != null) {
                TextView tv = new TextView(mContext);
                tv.setText(title);
                tv.setTextSize(17);
                tv.setTextColor(0xFF000000);
                tv.setPadding(0, 0, 0, dp(12));
                root.addView(tv);
            }
            View content = onCreateContent(mContext);
            if (content != null) {
                root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            LinearLayout bar = new LinearLayout(mContext);
            bar.setGravity(android.view.Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                final int index = i;
                final QMUIDialogAction action = actions.get(i);
                Button b = new Button(mContext);
                b.setText(action.text);
                b.setOnClickListener(v -> {
                    if (action.listener != null) action.listener.onClick(dialog, index);
                });
                bar.addView(b);
            }
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }
    }

    /** A dialog with one text field. */
    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {
        private final EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            editText = new EditText(context);
        }

        public EditTextDialogBuilder setPlaceholder(CharSequence hint) {
            editText.setHint(hint);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        protected View onCreateContent(Context context) {
            if (editText.getParent() != null) ((LinearLayout) editText.getParent()).removeView(editText);
            return editText;
        }
    }

    /** A dialog listing items with check boxes. */
    public static class MultiCheckableDialogBuilder extends Builder<MultiCheckableDialogBuilder> {
        private CharSequence[] items = new CharSequence[0];
        private boolean[] checked = new boolean[0];
        private int[] initialChecked;
        private DialogInterface.OnClickListener itemListener;

        public MultiCheckableDialogBuilder(Context context) {
            super(context);
        }

        public MultiCheckableDialogBuilder setCheckedItems(int[] indexes) {
            initialChecked = indexes;
            applyInitial();
            return this;
        }

        public MultiCheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checked = new boolean[items.length];
            this.itemListener = listener;
            applyInitial();
            return this;
        }

        private void applyInitial() {
            if (initialChecked == null) return;
            for (int i : initialChecked) if (i >= 0 && i < checked.length) checked[i] = true;
        }

        public int[] getCheckedItemIndexes() {
            int n = 0;
            for (boolean b : checked) if (b) n++;
            int[] out = new int[n];
            for (int i = 0, j = 0; i < checked.length; i++) if (checked[i]) out[j++] = i;
            return out;
        }

        @Override
        protected View onCreateContent(Context context) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                CheckBox box = new CheckBox(context);
                box.setText(items[i]);
                box.setChecked(checked[i]);
                box.setOnCheckedChangeListener((v, isChecked) -> {
                    checked[index] = isChecked;
                    if (itemListener != null) itemListener.onClick(mDialog, index);
                });
                list.addView(box);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            return scroll;
        }
    }
}
