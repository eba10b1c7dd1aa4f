/*
 * Holds the parts of a place as strings and moves them between components as a Parcelable;
 * LocationCache also stores it as Gson JSON. Every field has a setter but not every field has a
 * plainly named getter: province and district are read through getProvinceName and
 * getDistrictName, and cityCode has a setter only. The Parcel constructor reads the eight strings
 * in the same order that writeToParcel writes them.
 */
package com.hg365.util.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个位置：省、市、区、经纬度（字符串）、地址、名称（地点搜索结果）、城市编码。
 * getLat/getLng 与 getLatitude/getLongitude、getCityName 与 getCity 是同一数据的两种叫法。
 */
public class LocationModel implements Parcelable {

    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are kept as text, and no numeric check is made here.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String name;
    private String cityCode;

    /**
     * The empty constructor lets Gson and callers build an instance field by field.
     */
    public LocationModel() {
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return city;
    }

    public String getDistrictName() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLat() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLng() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * The read order must match writeToParcel exactly; swapping two lines would, e.g., put the
     * city into the district field.
     */
    protected LocationModel(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        name = in.readString();
        cityCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(cityCode);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances; newArray returns a typed
     * array of nulls.
     */
    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };
}
