/*
 * Holds one GetDynamicDTO together with a boolean delete flag; both constructors set the DTO, but
 * only the two-argument constructor sets the flag.
 */
package com.renrerio.tiyo.arms.event;

import com.renrerio.tiyo.dto.GetDynamicDTO;

/**
 * 更新一条动态
 */
public class RefreshDynamicEvent {
    private GetDynamicDTO dynamicDTO;

    private boolean isDelete;

    public RefreshDynamicEvent(GetDynamicDTO dynamicDTO,boolean isDelete) {
        this.dynamicDTO = dynamicDTO;
        this.isDelete = isDelete;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * The flag keeps Java's default of false here, so isDelete() returns false unless setDelete is
     * called later.
     */
    public RefreshDynamicEvent(GetDynamicDTO dynamicDTO) {
        this.dynamicDTO = dynamicDTO;
    }

    public GetDynamicDTO getDynamicDTO() {
        return dynamicDTO;
    }

    public void setDynamicDTO(GetDynamicDTO dynamicDTO) {
        this.dynamicDTO = dynamicDTO;
    }
}
