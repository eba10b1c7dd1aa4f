/*
 * Wraps a single phone number string in a Parcelable so it can pass between Android components;
 * the one public field is the only value written to and read from the parcel.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceTel implements Parcelable{

    public String phone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
    }

    public ServiceTel() {
    }

    /**
     * Reads the single string that writeToParcel wrote.
     */
    protected ServiceTel(Parcel in) {
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<ServiceTel> CREATOR = new Parcelable.Creator<ServiceTel>() {
        @Override
        public ServiceTel createFromParcel(Parcel source) {
            return new ServiceTel(source);
        }

        @Override
        public ServiceTel[] newArray(int size) {
            return new ServiceTel[size];
        }
    };
}
