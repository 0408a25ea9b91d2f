// Stand-in for AndroidPicker's OptionPicker: one wheel of texts; OK reports the index and the text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex;
    private WheelView wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        rebuild();
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout box) {
        wheel = newWheel(items, selectedIndex);
        addWheel(box, wheel, 1f);
    }

    @Override
    protected void readWheels() {
        selectedIndex = wheel.getValue();
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) listener.onOptionPicked(selectedIndex, items.get(selectedIndex));
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
