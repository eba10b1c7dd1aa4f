// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClient (the phone's positioning can't be had
// here): startLocation reports, later on the main looper, the position of the setting hg365.location ("lat,lng";
// default the app's CityUtils.defaultLocation() point), with the address fields of the nearest place in
// stubs/resources/amap-search.json. A malformed setting reports error code 1.
package com.amap.api.location;

import android.content.Context;

import com.amap.api.services.core.LocalData;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        LocalData.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation l = new AMapLocation();
        try {
            double[] p = LocalData.position();
            LocalData.Place place = LocalData.get().nearest(p[0], p[1]);
            l.latitude = p[0];
            l.longitude = p[1];
            l.province = place.province;
            l.city = place.city;
            l.district = place.district;
            l.address = place.address;
            l.cityCode = place.cityCode;
        } catch (RuntimeException e) {
            l.errorCode = 1;
            l.errorInfo = "hg365.location: " + e.getMessage();
        }
        return l;
    }
}
