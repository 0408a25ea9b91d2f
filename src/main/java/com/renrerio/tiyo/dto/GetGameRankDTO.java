/*
 * Serializable bean with name, icon and id strings for one game rank, read and written through
 * plain accessors with no checks, so a field that was never set reads as null.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;

public class GetGameRankDTO implements Serializable {

    public String getGameRankName() {
        return gameRankName;
    }

    public void setGameRankName(String gameRankName) {
        this.gameRankName = gameRankName;
    }

    private String gameRankName;

    public String getGameRankIcon() {
        return gameRankIcon;
    }

    public void setGameRankIcon(String gameRankIcon) {
        this.gameRankIcon = gameRankIcon;
    }

    private String gameRankIcon;

    public String getGameRankId() {
        return gameRankId;
    }

    public void setGameRankId(String gameRankId) {
        this.gameRankId = gameRankId;
    }

    private String gameRankId;
}
