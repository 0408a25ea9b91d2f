// Stand-in for AndroidPicker's Province: JSON {"areaId","areaName","cities":[City...]}, parsed by fastjson.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities == null ? new ArrayList<City>() : cities;
    }
}
