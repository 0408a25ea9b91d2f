package com.renrerio.tiyo.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the encounter cards, with the condition the server matched them by.
 */
public class GetEncounterList implements Serializable {

    private List<GetUserDTO> userEntities;
    private String condition;

    public List<GetUserDTO> getUserEntities() {
        return userEntities;
    }

    public void setUserEntities(List<GetUserDTO> userEntities) {
        this.userEntities = userEntities;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
