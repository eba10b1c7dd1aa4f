/*
 * Wraps a single price string so it can be passed between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor each handle only that one string.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintainPrice implements Parcelable {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
    }

    public MaintainPrice() {
    }

    /**
     * A null price written by writeString reads back as null, not as an empty string.
     */
    protected MaintainPrice(Parcel in) {
        this.price = in.readString();
    }

    public static final Creator<MaintainPrice> CREATOR = new Creator<MaintainPrice>() {
        @Override
        public MaintainPrice createFromParcel(Parcel source) {
            return new MaintainPrice(source);
        }

        @Override
        public MaintainPrice[] newArray(int size) {
            return new MaintainPrice[size];
        }
    };
}
