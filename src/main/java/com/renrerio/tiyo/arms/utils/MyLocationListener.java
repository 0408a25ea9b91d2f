/*
 * Receives AMap location updates and copies the longitude, latitude, province, city and district
 * of each successful fix into static fields on APP. A null update or a failed one leaves the
 * values from the last success in place.
 */
package com.renrerio.tiyo.arms.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.renrerio.tiyo.APP;

public class MyLocationListener implements AMapLocationListener {
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                APP.longitude = aMapLocation.getLongitude();
                APP.latitude = aMapLocation.getLatitude();
                APP.nowProvince = aMapLocation.getProvince();
                APP.nowCity = aMapLocation.getCity();
                APP.nowRegion = aMapLocation.getDistrict();
            }
        }
    }
}
