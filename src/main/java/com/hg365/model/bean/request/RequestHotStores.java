/*
 * Request for hot stores by province, city and region names and a latitude/longitude pair, all
 * strings, plus an int shop type. Setters are its only members, so nothing here reads the values
 * back.
 */
package com.hg365.model.bean.request;

public class RequestHotStores {
    private String provinceName;
    private String cityName;
    private String regionName;
    private String locationLat;
    private String locationLng;
    /**
     * Stays 0 if setShopType is never called.
     */
    private int shopType;

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
