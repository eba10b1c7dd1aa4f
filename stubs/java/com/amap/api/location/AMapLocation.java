// Stand-in for AMap location SDK com.amap.api.location.AMapLocation: one position fix (error code 0 = success).
package com.amap.api.location;

/**
 * Unlike the SDK class, which extends android.location.Location, this stub extends only Object.
 */
public class AMapLocation {
    int errorCode;
    String errorInfo = "success";
    double latitude, longitude;
    String province, city, district, address, cityCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }
}
