/*
 * Parcelable key/value pair with an extra int, res. Its toString returns the value, so code that
 * renders objects through toString shows the value.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonBean implements Parcelable {
    private String value;  //内容
    private String key;   //名称
    private int res;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public String toString() {
        return getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.key);
        dest.writeInt(this.res);
    }

    public CommonBean() {
    }

    /**
     * res stays 0 with this constructor.
     */
    public CommonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CommonBean(String key, String value, int res) {
        this.key = key;
        this.value = value;
        this.res = res;
    }

    /**
     * Reads value, key and res in writeToParcel's order.
     */
    protected CommonBean(Parcel in) {
        this.value = in.readString();
        this.key = in.readString();
        this.res = in.readInt();
    }

    public static final Parcelable.Creator<CommonBean> CREATOR = new Parcelable.Creator<CommonBean>() {
        @Override
        public CommonBean createFromParcel(Parcel source) {
            return new CommonBean(source);
        }

        @Override
        public CommonBean[] newArray(int size) {
            return new CommonBean[size];
        }
    };
}
