/*
 * Parcelable pair of two public strings, picUrl and linkUrl, copied through a Parcel by
 * writeToParcel and the Parcel constructor.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {

    public String picUrl;
    public String linkUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // picUrl is written before linkUrl, and Banner(Parcel) reads them in the same order;
        // swapping one side would swap the two values.
        dest.writeString(this.picUrl);
        dest.writeString(this.linkUrl);
    }

    public Banner() {
    }

    protected Banner(Parcel in) {
        this.picUrl = in.readString();
        this.linkUrl = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
