// Stand-in for AndroidPicker's area base: an id and a name, as read by fastjson from the address JSON.
package cn.qqtheme.framework.entity;

import java.io.Serializable;

public abstract class Area implements Serializable {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
