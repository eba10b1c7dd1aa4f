// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClientOption (the stand-in client has one mode).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
