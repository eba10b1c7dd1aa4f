/*
 * Holds a province, city or district entry with a numeric id and a display name, and passes it
 * between Android components as a Parcelable.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省/市/区
 */
public class Area implements Parcelable {
    private int id;
    private String areaName;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.areaName);
    }

    public Area() {
    }

    protected Area(Parcel in) {
        // The int is read before the string, the same order writeToParcel writes them; swapping
        // either side would misread both values.
        this.id = in.readInt();
        this.areaName = in.readString();
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
