// Stand-in for AndroidPicker's DatePicker (year-month-day): three wheels bounded by a start and an end
// date, the month and day wheels following the picked year and month; OK reports "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.Calendar;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends WheelPicker {
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int year, month, day;
    private boolean resetWhileWheel = true;
    private WheelView yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        endYear = year + 50;
        endMonth = 12;
        endDay = 31;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        clamp();
        rebuild();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        clamp();
        rebuild();
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        clamp();
        rebuild();
    }

    /** true: moving the year (or month) wheel puts the lower wheels back at their first row. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private void clamp() {
        year = Math.max(startYear, Math.min(year, endYear));
        month = Math.max(minMonth(), Math.min(month, maxMonth()));
        day = Math.max(minDay(), Math.min(day, maxDay()));
    }

    private void fillLower() {
        monthWheel.setItems(numbers(minMonth(), maxMonth(), true), month - minMonth());
        dayWheel.setItems(numbers(minDay(), maxDay(), true), day - minDay());
    }

    @Override
    protected void makeWheels(LinearLayout box) {
        yearWheel = newWheel(numbers(startYear, endYear, false), year - startYear);
        monthWheel = new WheelView(activity);
        dayWheel = new WheelView(activity);
        fillLower();
        yearWheel.setOnValueChangedListener((p, o, n) -> {
            year = startYear + n;
            if (resetWhileWheel) {
                month = minMonth();
                day = minDay();
            }
            clamp();
            fillLower();
        });
        monthWheel.setOnValueChangedListener((p, o, n) -> {
            month = minMonth() + n;
            if (resetWhileWheel) day = minDay();
            clamp();
            fillLower();
        });
        dayWheel.setOnValueChangedListener((p, o, n) -> day = minDay() + n);
        addWheel(box, yearWheel, 1f);
        addLabel(box, "年");
        addWheel(box, monthWheel, 1f);
        addLabel(box, "月");
        addWheel(box, dayWheel, 1f);
        addLabel(box, "日");
    }

    @Override
    protected void readWheels() {
        year = startYear + yearWheel.getValue();
        month = minMonth() + monthWheel.getValue();
        day = minDay() + dayWheel.getValue();
        clamp();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year), month < 10 ? "0" + month : String.valueOf(month),
                    day < 10 ? "0" + day : String.valueOf(day));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
