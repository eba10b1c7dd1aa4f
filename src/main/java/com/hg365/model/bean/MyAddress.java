/*
 * Holds one delivery address: its id, recipient and phone, the province, city and district each as
 * a code plus a display name, the street line and the default flag. It is passed between Android
 * components as a Parcelable; writeToParcel and the Parcel constructor keep the same order of ten
 * strings followed by one int.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址. isDefault 1 marks the default one.
 */
public class MyAddress implements Parcelable {
    private String id;
    private String receiptMan;
    private String mobile;
    /**
     * Each region is kept as a code and a name side by side; getAddressString uses only the names.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String address;
    private int isDefault;

    /**
     * Joins the three region names and the street line with no separators, e.g. names A省, B市, C区
     * and street D路1号 give A省B市C区D路1号; a null part shows up as the text null.
     */
    public String getAddressString() {
        return provinceName + cityName + areaName + address;
    }

    public String getId() {
        return id;
    }

    public String getReceiptMan() {
        return receiptMan;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor; a new field must be
        // added at the same spot in both.
        dest.writeString(this.id);
        dest.writeString(this.receiptMan);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.provinceName);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.area);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        dest.writeInt(this.isDefault);
    }

    public MyAddress() {
    }

    protected MyAddress(Parcel in) {
        this.id = in.readString();
        this.receiptMan = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.provinceName = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.area = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        // isDefault is read last, as writeToParcel writes it last.
        this.isDefault = in.readInt();
    }

    public static final Creator<MyAddress> CREATOR = new Creator<MyAddress>() {
        @Override
        public MyAddress createFromParcel(Parcel source) {
            return new MyAddress(source);
        }

        @Override
        public MyAddress[] newArray(int size) {
            return new MyAddress[size];
        }
    };
}
