package com.renrerio.tiyo.im.common.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年


    /**
     * Returns null for a null date; otherwise the text gets longer the further the date is from
     * today.
     */
    static public String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        int dayIndex = calendar.get(Calendar.DAY_OF_YEAR);
        int yearIndex = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        int msgYear = calendar.get(Calendar.YEAR);
        int msgDayIndex = calendar.get(Calendar.DAY_OF_YEAR);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes are padded to two digits but the hour is not, so 9 and 5 give "9:05".
        String time = calendar.get(Calendar.HOUR_OF_DAY) + ":";
        if (minute < 10) {
            time = time + "0" + minute;
        } else {
            time = time + minute;
        }

        if (dayIndex == msgDayIndex && yearIndex == msgYear) {
            return time;
        } else if (dayIndex - msgDayIndex == 1 && yearIndex == msgYear) {
            return "昨天 " + time;
        } else if ((dayIndex - msgDayIndex > 1) && yearIndex == msgYear) {
            // Calendar.MONTH counts from 0, hence the +1; March 7 at 14:30 gives "3月7日14:30 " with
            // a trailing space.
            return calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日" + time + " ";
        } else {
            return msgYear + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日" + time + " ";
        }
    }
}
