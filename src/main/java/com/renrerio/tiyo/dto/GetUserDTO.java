/*
 * Serializable user-profile bean, mostly string fields with plain accessors, plus lists of spouse
 * preferences, game ranks and games, a double distance and an int follow count. Two getters
 * normalize their values: getRelation turns null or empty into "", and getGames returns a new
 * empty ArrayList while games is null. Every other getter returns its field as stored, so unset
 * strings and lists read as null and unset numbers read as zero.
 */
package com.renrerio.tiyo.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetUserDTO implements Serializable {


    /**
     * Separate from userId; the two ids are set independently.
     */
    private String chatUserId;

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    private String relation;

    /**
     * TextUtils.isEmpty is true for both null and zero length, so a null relation comes back as ""
     * and callers never receive null.
     */
    public String getRelation() {
        return TextUtils.isEmpty(relation)?"":relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Returns null until setSpouses is called; unlike getGames, there is no empty-list substitute
     * here.
     */
    private List<GetSpouseDTO> Spouses;

    public List<GetSpouseDTO> getSpouses() {
        return Spouses;
    }

    public void setSpouses(List<GetSpouseDTO> Spouses) {
        this.Spouses = Spouses;
    }

    /**
     * Stored independently of birthday; neither value is derived from the other.
     */
    private String age;

    /**
     * List of game rank entries kept separately from gameLive. The setter stores the reference
     * without copying it.
     */
    private List<GetGameRankDTO> gamelives;

    public List<GetGameRankDTO> getGamelives() {
        return gamelives;
    }

    public void setGamelives(List<GetGameRankDTO> gamelives) {
        this.gamelives = gamelives;
    }

    public List<GetGameDTO> getGames() {
        // While games is null, each call builds a new empty list, so items added to that list are
        // lost; use setGames to store a list.
        if (games==null){
          return new ArrayList<>();
        }
        // Once a list is set, the stored list itself is returned, so changes the caller makes
        // alter this object's games.
        return games;
    }

    /**
     * Stores the given reference as is. Passing null brings back the empty-list fallback in
     * getGames.
     */
    public void setGames(List<GetGameDTO> games) {
        this.games = games;
    }

    private List<GetGameDTO> games;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Height is text, like most fields here, and no accessor parses it.
     */
    private String height;
    private String gender;
    /**
     * 视频链接
     */
    private String videos;
    /**
     * 图片链接
     */
    private String imges;
    /**
     * 家乡区
     */
    private String homeRegion;
    /**
     * 游戏段位
     */
    private String gameLive;

    private String birthday;
    private String bloodType;
    private String nowProvince;
    /**
     * likeGames is a plain string kept apart from the games list; updating one does not change the
     * other.
     */
    private String likeGames;
    private String nickName;
    private String nowCity;
    private String nowRegion;
    private String zodiac;

    /**
     * 喝酒
     */
    private String drink;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 抽烟
     */
    private String smoke;
    /**
     * 情感状态
     */
    private String emotionalState;
    /**
     * 星座
     */
    private String constellation;
    /**
     * 家乡省
     */
    private String homeProvince;

    private String pets;

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    private String education;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getImges() {
        return imges;
    }

    public void setImges(String imges) {
        this.imges = imges;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getNowProvince() {
        return nowProvince;
    }

    public void setNowProvince(String nowProvince) {
        this.nowProvince = nowProvince;
    }

    public String getLikeGames() {
        return likeGames;
    }

    public void setLikeGames(String likeGames) {
        this.likeGames = likeGames;
    }

    public String getCutographs() {
        return cutographs;
    }

    public void setCutographs(String cutographs) {
        this.cutographs = cutographs;
    }

    /**
     * 个性签名
     */
    private String cutographs;

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    private String userId;
    private String headImage;

    public String getNowRegion() {
        return nowRegion;
    }

    public void setNowRegion(String nowRegion) {
        this.nowRegion = nowRegion;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getHomeRegion() {
        return homeRegion;
    }

    public void setHomeRegion(String homeRegion) {
        this.homeRegion = homeRegion;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getNowCity() {
        return nowCity;
    }

    public void setNowCity(String nowCity) {
        this.nowCity = nowCity;
    }

    public String getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(String emotionalState) {
        this.emotionalState = emotionalState;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public String getGameLive() {
        return gameLive;
    }

    public void setGameLive(String gameLive) {
        this.gameLive = gameLive;
    }

    /**
     * 家乡市
     */
    private String homeCity;
    /**
     * 距离
     */
    private double distance;

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }


    /**
     * An int with default 0, so a follow count that was never set reads as zero.
     */
    private int followCount;
    /**
     * A distance that was never set reads as 0.0, the same as a real zero.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
