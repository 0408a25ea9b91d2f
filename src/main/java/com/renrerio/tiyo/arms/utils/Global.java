/*
 * Holds app-wide static data: fixed option arrays for profile fields, lazily built height and age
 * lists, and game lists that other code stores and reads back. The getters return the shared
 * arrays and lists themselves, so a change made by any caller is seen by every later caller.
 */
package com.renrerio.tiyo.arms.utils;

import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;

import java.util.ArrayList;
import java.util.List;

public class Global {
    public static String[] getGender() {
        return  gender;
    }
    private static String[] gender = {"女", "男"};


    public static String[] getEmotionalState() {
        return emotionalState;

    }

    private static String[] emotionalState = {"单身寻爱", "享受单身", "正在热恋", "交友优先"};

    public static String[] getBloodType() {
        return bloodType;

    }

    private static String[] bloodType = {"A型", "B型", "AB型", "O型"};

    public static String[] getConstellation() {
        // Star signs and zodiac animals come from HoroScope rather than from a field here.
        return HoroScope.getConstellationArr();
    }

    public static String[] getZodiac() {
        return HoroScope.getAnimals();

    }



    public static String[] getEducation() {
        return education;

    }

    private static String[] education = {"博士", "硕士", "研究生", "本科", "大专", "高中", "中专", "初中", "小学及以下"};

    public static String[] getPets() {
        return pets;

    }

    private static String[] pets = {"喜欢", "不喜欢", "不准备养", "正在养"};

    public static String[] getSmoke() {
        return smoke;

    }

    private static String[] smoke = {"不吸烟", "经常吸烟", "偶尔吸烟", "不反感", "很反感"};

    public static String[] getDrink() {
        return drink;
    }

    private static String[] drink = {"不喝酒", "经常喝酒", "偶尔喝酒", "工作需要喝酒"};
    private static ArrayList<String> highData;

    /**
     * The list is built on first use. It holds "不限" (any), then 140 to 230, then "不限" again: 93
     * entries, with "不限" at index 0 and index 92.
     */
    public static ArrayList<String> getHighData() {
        if (null == highData) setHighData();
        return highData;
    }

    private static void setHighData() {
        highData = new ArrayList<>();
        highData.add("不限");
        for (int i = 140; i <= 230; i++) {
            highData.add(i + "");
        }
        highData.add("不限");
    }

    private static ArrayList<String> ageData;

    public static ArrayList<String> getAgeData() {
        if(ageData==null){
            setAgeData();
        }

        return ageData;
    }

    /**
     * Each call builds a new list: "不限", then 16 to 100, then "不限", 87 entries in all. Calling it
     * again replaces the list that callers already hold.
     */
    public static void setAgeData() {
        ageData = new ArrayList<>();
        ageData.add("不限");
        for (int i = 16; i <= 100; i++) {
            ageData.add(i + "");
        }
        ageData.add("不限");
    }
    private static List<GetGameDTO> getGameDTOS;

    public static List<GetGameDTO> getGetGameDTOS() {
        // When nothing is set, a new empty list is returned but not stored, so adding to it does
        // not change Global.
        if(getGameDTOS==null) return new ArrayList<>();
        return getGameDTOS;
    }

    public static void setGetGameDTOS(List<GetGameDTO> getGameDTOS) {
        // Stores the caller's list reference as it is.
        Global.getGameDTOS = getGameDTOS;
    }
    private static List<GetGameRankDTO> getGameRankDTOS;

    public static List<GetGameRankDTO> getGetGameRankDTOS() {
        if(getGameRankDTOS==null) return new ArrayList<>();
        return getGameRankDTOS;
    }

    public static void setGetGameRankDTOS(List<GetGameRankDTO> getGameRankDTOS) {
        Global.getGameRankDTOS = getGameRankDTOS;
    }

}
