// Stand-in for AndroidPicker's shared picker base: a bottom Dialog built in code with Cancel / title / OK
// and a row of WheelView (NumberPicker) wheels. OK dismisses and hands the selection to the listener;
// submit() does the same for a host (a person tapping OK). The look setters are kept as plain setters.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * In this stub the picker is itself a Dialog, and its wheels are NumberPickers. In AndroidPicker,
 * pickers extend a popup class that holds a Dialog, and they draw their own wheel views.
 */
public abstract class WheelPicker extends Dialog {
    protected final Activity activity;
    private final TextView cancelButton, submitButton, titleView;
    private final View topLine;
    private final LinearLayout topBar, wheelBox;
    private boolean built;
    protected boolean useWeight = true;
    protected int textSize = 16, selectedTextColor = 0xFF0288CE, unselectedTextColor = 0xFF999999, labelTextColor = 0xFF0288CE;
    protected float lineSpaceMultiplier = 2f;
    protected WheelView.DividerConfig dividerConfig;

    protected WheelPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int p = dp(12);
        cancelButton = text("取消", p);
        titleView = text("", p);
        titleView.setGravity(Gravity.CENTER);
        submitButton = text("确定", p);
        topBar.addView(cancelButton);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submitButton);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topLine = new View(activity);
        topLine.setBackgroundColor(0xFFDDDDDD);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
        wheelBox = new LinearLayout(activity);
        wheelBox.setGravity(Gravity.CENTER);
        root.addView(wheelBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(v -> submit());
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String s, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    protected int dp(float v) {
        return (int) (v * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds this picker's wheels (and labels) to the box, from its fields. */
    protected abstract void makeWheels(LinearLayout box);

    /** Copies the wheels' current positions into the fields (wheels exist only after show()). */
    protected abstract void readWheels();

    /** Hands the selection to the listener. */
    protected abstract void onSubmit();

    /** Rebuilds the wheels from the fields when a selection setter runs after show(). */
    protected void rebuild() {
        if (built) {
            wheelBox.removeAllViews();
            makeWheels(wheelBox);
        }
    }

    @Override
    public void show() {
        built = true;
        wheelBox.removeAllViews();
        makeWheels(wheelBox);
        super.show();
    }

    /** Presses OK: closes the picker and reports the selected values. */
    public void submit() {
        if (built) readWheels();
        dismiss();
        onSubmit();
    }

    protected WheelView newWheel(List<String> items, int index) {
        WheelView wheel = new WheelView(activity);
        wheel.setItems(items, index);
        return wheel;
    }

    protected void addWheel(LinearLayout box, View wheel, float weight) {
        box.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void addLabel(LinearLayout box, String label) {
        if (label == null || label.isEmpty()) return;
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setTextColor(labelTextColor);
        tv.setTextSize(textSize);
        box.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) out.add(twoDigits && i < 10 ? "0" + i : String.valueOf(i));
        return out;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitButton.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTopPadding(int px) {
        topBar.setPadding(topBar.getPaddingLeft(), px, topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    public void setContentPadding(int leftRightDp, int topBottomDp) {
        wheelBox.setPadding(dp(leftRightDp), dp(topBottomDp), dp(leftRightDp), dp(topBottomDp));
    }

    /**
     * In this stub these colors are only stored, and no wheel reads them. AndroidPicker uses them
     * to color the selected row and the other rows of each wheel.
     */
    public void setTextColor(int selectedColor, int normalColor) {
        selectedTextColor = selectedColor;
        unselectedTextColor = normalColor;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    /**
     * The divider config and the line spacing are only kept here and never reach a wheel.
     * AndroidPicker draws its dividers and spaces its rows from these values.
     */
    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }
}
