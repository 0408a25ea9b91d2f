package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * One row of the multi-select dialog: the text shown, the id sent for it (a game or game rank id;
 * null for a plain text option) and whether it is ticked.
 */
public class MultipleDTO implements Serializable {
    private String content;
    private String id;
    private boolean check;

    public MultipleDTO(String content) {
        this.content = content;
    }

    public MultipleDTO(GetGameRankDTO rank) {
        this.content = rank.getGameRankName();
        this.id = rank.getGameRankId();
    }

    public MultipleDTO(GetGameDTO game) {
        this.content = game.getGameName();
        this.id = game.getGameId();
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
