/*
 * Serializable bean of preference fields stored as plain strings, plus two lists of game entries.
 * Age and height come as separate min and max strings that are never parsed or compared. Locations
 * come as province, city and region triples, one for the current place and one for the home place.
 * Every getter returns its field as stored, so unset values, including both lists, read as null.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;
import java.util.List;

public class GetSpouseDTO implements Serializable {

    /**
     * Values are kept as text, so numeric-looking fields hold strings such as "18" and no accessor
     * converts them.
     */
    private String nowCity;
    private String bloodType;
    private String constellation;
    /**
     * Paired with minAge, but nothing checks the order, so minAge "30" with maxAge "20" is kept
     * exactly as set.
     */
    private String maxAge;
    private String smoke;
    private String nowRegion;
    private String minAge;
    private String emotionalState;
    private String education;
    private String drink;
    private String pets;
    /**
     * Independent of the games list below; setting one leaves the other unchanged.
     */
    private String likeGames;
    /**
     * Paired with minHeight under the same rule: both strings are stored as given and never
     * compared.
     */
    private String maxHeight;
    private String zodiac;
    private String minHeight;
    private String gender;
    private String nowProvince;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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


    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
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


    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getNowRegion() {
        return nowRegion;
    }

    public void setNowRegion(String nowRegion) {
        this.nowRegion = nowRegion;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    /**
     * 家乡省
     */
    private String homeProvince;

    /**
     * The home triple is separate from the now fields, and neither set is filled from the other.
     */
    public String getHomeProvince() {
        return homeProvince;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    /**
     * 家乡市
     */
    private String homeCity;

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    /**
     * 家乡区
     */
    private String homeRegion;

    public String getHomeRegion() {
        return homeRegion;
    }

    public void setHomeRegion(String homeRegion) {
        this.homeRegion = homeRegion;
    }

    /**
     * 游戏段位
     */
    private String gameLive;

    /**
     * A single string kept apart from the gamelives list; the two are never synchronized.
     */
    public String getGameLive() {
        return gameLive;
    }

    public void setGameLive(String gameLive) {
        this.gameLive = gameLive;
    }

    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through the getter.
     */
    private List<GetGameRankDTO> gamelives;

    public List<GetGameRankDTO> getGamelives() {
        return gamelives;
    }

    public void setGamelives(List<GetGameRankDTO> gamelives) {
        this.gamelives = gamelives;
    }

    private List<GetGameDTO> games;

    /**
     * Returns null when unset, unlike GetUserDTO.getGames, which substitutes an empty list.
     */
    public List<GetGameDTO> getGames() {
        return games;
    }

    public void setGames(List<GetGameDTO> games) {
        this.games = games;
    }
}
