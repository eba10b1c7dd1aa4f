/*
 * Stores a login user's mobile number, password and pwdLen as a Realm object and can also parcel
 * it; writeToParcel and the protected Parcel constructor both use the order password, pwdLen,
 * mobile.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

// 本地数据库保存的用户信息
public class UserBean extends RealmObject implements Parcelable {
    /**
     * password:登录密码
     * pwdLen: 密码类型
     * mobile  登录者的手机号
     */
    private String password;
    private int pwdLen;
    private String mobile;


    /**
     * Realm needs a public no-argument constructor so that it can create instances itself.
     */
    public UserBean() {
    }

    /**
     * Takes its arguments as mobile, password, pwdLen, which is neither field order nor parcel
     * order, so callers must pass the mobile number first.
     */
    public UserBean(String mobile,String password,int pwdLen) {
        this.password = password;
        this.mobile = mobile;
        this.pwdLen = pwdLen;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPwdLen() {
        return pwdLen;
    }

    public void setPwdLen(int pwdLen) {
        this.pwdLen = pwdLen;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.password);
        dest.writeInt(this.pwdLen);
        dest.writeString(this.mobile);
    }

    /**
     * Builds the copy with new, so it is attached to no Realm until it is saved.
     */
    protected UserBean(Parcel in) {
        this.password = in.readString();
        this.pwdLen = in.readInt();
        this.mobile = in.readString();
    }

    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
