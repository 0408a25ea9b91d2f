// Stand-in for AndroidPicker's DoublePicker: two independent wheels with optional labels around each;
// OK reports both indexes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DoublePicker extends WheelPicker {
    private final List<String> first, second;
    private int firstIndex, secondIndex;
    private String firstPrefix, firstSuffix, secondPrefix, secondSuffix;
    private WheelView firstWheel, secondWheel;
    private OnPickListener listener;

    public DoublePicker(Activity activity, List<String> first, List<String> second) {
        super(activity);
        this.first = new ArrayList<>(first);
        this.second = new ArrayList<>(second);
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = Math.max(0, Math.min(firstIndex, first.size() - 1));
        this.secondIndex = Math.max(0, Math.min(secondIndex, second.size() - 1));
        rebuild();
    }

    public void setFirstLabel(String prefix, String suffix) {
        firstPrefix = prefix;
        firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        secondPrefix = prefix;
        secondSuffix = suffix;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout box) {
        firstWheel = newWheel(first, firstIndex);
        secondWheel = newWheel(second, secondIndex);
        addLabel(box, firstPrefix);
        addWheel(box, firstWheel, 1f);
        addLabel(box, firstSuffix);
        addLabel(box, secondPrefix);
        addWheel(box, secondWheel, 1f);
        addLabel(box, secondSuffix);
    }

    @Override
    protected void readWheels() {
        firstIndex = firstWheel.getValue();
        secondIndex = secondWheel.getValue();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onPicked(firstIndex, secondIndex);
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
