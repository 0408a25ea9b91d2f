package com.renrerio.tiyo.arms.utils;

/**
 * Chinese zodiac animal (by the Gregorian year) and star sign of a birthday.
 */
public class HoroScope {
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /** The day of each month (January first) on which the next sign begins. */
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * @param yyyyMMdd the date as year, month and day digits joined, e.g. "20000101"
     * @return "zodiac,constellation", e.g. "龙,摩羯座"
     */
    public static String oneDay(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        int sign = day < SIGN_START[month - 1] ? month - 1 : month;
        return ANIMALS[((year - 4) % 12 + 12) % 12] + "," + SIGNS[sign % 12];
    }

    public static String[] getConstellationArr() {
        return SIGNS;
    }

    public static String[] getAnimals() {
        return ANIMALS;
    }
}
