/*
 * Holds one circle activity as the server sends it: id, title, image, start and end dates and
 * state, with plain getters and setters. Every field is a String, so dates are not parsed and
 * activityState has to be compared with equals, not as a number.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * An activity of the circle; activityState is "0", "1" or "2".
 */
public class HuoDongDTO implements Serializable {

    private String activityId;
    private String activityTitle;
    /**
     * Kept as sent by the server; nothing here builds a full url from it.
     */
    private String activityImge;
    /**
     * Start and end stay text; nothing here checks that one comes before the other.
     */
    private String startDate;
    private String endDate;
    private String activityState;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityImge() {
        return activityImge;
    }

    public void setActivityImge(String activityImge) {
        this.activityImge = activityImge;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }
}
