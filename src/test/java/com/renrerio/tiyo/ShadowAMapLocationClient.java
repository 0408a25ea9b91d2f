package com.renrerio.tiyo;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's location device: this machine has no GPS, cell or Wi-Fi fix, so a location request
 * is answered the way AMap answers a failed fix, with an error code, on the main thread.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private AMapLocationListener listener;

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        final AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        failed.setErrorInfo("no location source on this host");
        new Handler(Looper.getMainLooper()).post(() -> target.onLocationChanged(failed));
    }
}
