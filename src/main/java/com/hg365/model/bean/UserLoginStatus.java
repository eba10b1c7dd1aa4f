/*
 * Holds the result the login request returns: a login token, an integer expiresIn and a mobile
 * number. It passes them between Android components by writing those three fields to a Parcel and
 * reading them back.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

//个人信息
public class UserLoginStatus implements Parcelable {
    private String loginToken;
    private int    expiresIn;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }


    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * Until the setters run, both strings are null and expiresIn is zero; Parcel string writes
     * accept null, so an unset instance still parcels.
     */
    public UserLoginStatus() {
    }

    @Override
    public int describeContents() {
        // Zero means none of the written contents is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is loginToken, expiresIn, mobile, and the Parcel constructor must read
        // in that same order. A Parcel stores no field names, so a mismatch would shift every
        // later value.
        dest.writeString(this.loginToken);
        dest.writeInt(this.expiresIn);
        dest.writeString(this.mobile);
    }


    protected UserLoginStatus(Parcel in) {
        this.loginToken = in.readString();
        this.expiresIn = in.readInt();
        this.mobile = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates the array used for typed array reads.
     */
    public static final Creator<UserLoginStatus> CREATOR = new Creator<UserLoginStatus>() {
        public UserLoginStatus createFromParcel(Parcel source) {
            return new UserLoginStatus(source);
        }

        public UserLoginStatus[] newArray(int size) {
            return new UserLoginStatus[size];
        }
    };
}
