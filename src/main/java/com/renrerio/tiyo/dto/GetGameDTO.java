package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * A game a user plays.
 */
public class GetGameDTO implements Serializable {

    /**
     * Game identifier, used by MultipleDTO as the id sent for a ticked row.
     */
    private String gameId;
    /**
     * Shown as MultipleDTO's row text.
     */
    private String gameName;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
