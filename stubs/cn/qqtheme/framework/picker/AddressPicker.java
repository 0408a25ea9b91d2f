// Stand-in for AndroidPicker's AddressPicker: linked province / city / county wheels over the Province
// list; the province or county wheel can be hidden. OK reports the picked Province, City and County
// (County is null when the county wheel is hidden or the city has none).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private int provinceIndex, cityIndex, countyIndex;
    private boolean hideProvince, hideCounty;
    private float[] weights = {1f, 1f, 1f};
    private WheelView provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hide) {
        hideProvince = hide;
    }

    public void setHideCounty(boolean hide) {
        hideCounty = hide;
    }

    public void setColumnWeight(float provinceWeight, float cityWeight) {
        weights = new float[]{provinceWeight, cityWeight, 0f};
    }

    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        weights = new float[]{provinceWeight, cityWeight, countyWeight};
    }

    /** Selects by name; a name also matches a longer or shorter form of itself ("安徽" / "安徽省"). */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, find(provinces, province));
        cityIndex = Math.max(0, find(cities(), city));
        countyIndex = Math.max(0, find(counties(), county));
        rebuild();
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private static int find(List<? extends Area> list, String name) {
        if (name == null || name.isEmpty()) return -1;
        for (int i = 0; i < list.size(); i++) if (name.equals(list.get(i).getAreaName())) return i;
        for (int i = 0; i < list.size(); i++) {
            String n = list.get(i).getAreaName();
            if (n != null && !n.isEmpty() && (n.startsWith(name) || name.startsWith(n))) return i;
        }
        return -1;
    }

    private List<City> cities() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCities() : new ArrayList<City>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : new ArrayList<County>();
    }

    private static List<String> names(List<? extends Area> list) {
        List<String> out = new ArrayList<>();
        for (Area a : list) out.add(a.getAreaName());
        return out;
    }

    @Override
    protected void makeWheels(LinearLayout box) {
        provinceWheel = newWheel(names(provinces), provinceIndex);
        cityWheel = newWheel(names(cities()), cityIndex);
        countyWheel = newWheel(names(counties()), countyIndex);
        provinceWheel.setOnValueChangedListener((w, o, n) -> {
            provinceIndex = n;
            cityIndex = 0;
            countyIndex = 0;
            cityWheel.setItems(names(cities()), 0);
            countyWheel.setItems(names(counties()), 0);
        });
        cityWheel.setOnValueChangedListener((w, o, n) -> {
            cityIndex = n;
            countyIndex = 0;
            countyWheel.setItems(names(counties()), 0);
        });
        countyWheel.setOnValueChangedListener((w, o, n) -> countyIndex = n);
        addWheel(box, provinceWheel, weights[0]);
        addWheel(box, cityWheel, weights[1]);
        addWheel(box, countyWheel, weights[2] > 0 ? weights[2] : 1f);
        if (hideProvince) provinceWheel.setVisibility(View.GONE);
        if (hideCounty) countyWheel.setVisibility(View.GONE);
    }

    @Override
    protected void readWheels() {
        provinceIndex = provinceWheel.getValue();
        cityIndex = Math.min(cityWheel.getValue(), Math.max(0, cities().size() - 1));
        countyIndex = Math.min(countyWheel.getValue(), Math.max(0, counties().size() - 1));
    }

    @Override
    protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) return;
        List<City> cities = cities();
        List<County> counties = counties();
        City city = cityIndex < cities.size() ? cities.get(cityIndex) : null;
        County county = !hideCounty && countyIndex < counties.size() ? counties.get(countyIndex) : null;
        listener.onAddressPicked(provinces.get(provinceIndex), city, county);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
