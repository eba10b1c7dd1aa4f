/*
 * Builds the nonce, timestamp and signature that go with a request. The constructor fixes the
 * nonce from CommonUtils.randomDigits(5) and the timestamp as the current time in milliseconds,
 * written as a decimal string. doSign then adds both to the caller's parameter map and has
 * SignUtils.buildSignString compute sign over that map. sign stays null until doSign runs. The
 * three strings are parceled in the order nonceStr, timeStamp, sign.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.SignUtils;

import java.util.Map;

public class SignParams implements Parcelable {

    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nonceStr);
        dest.writeString(this.timeStamp);
        dest.writeString(this.sign);
    }

    public SignParams() {
        nonceStr= CommonUtils.randomDigits(5);
        timeStamp=""+System.currentTimeMillis();
    }

    /**
     * Changes the caller's map: any nonceStr or timeStamp entries already in it are replaced, so
     * the signature covers this object's values. After the setters change those values, calling
     * doSign again signs with the new ones.
     */
    public void doSign(Map<String, Object> params ){
        params.put("nonceStr",nonceStr);
        params.put("timeStamp",timeStamp);
        sign= SignUtils.buildSignString(params);
    }

    /**
     * Doesn't call the no-argument constructor, so the copy keeps the original nonce, timestamp
     * and sign instead of generating fresh ones.
     */
    protected SignParams(Parcel in) {
        this.nonceStr = in.readString();
        this.timeStamp = in.readString();
        this.sign = in.readString();
    }

    public static final Parcelable.Creator<SignParams> CREATOR = new Parcelable.Creator<SignParams>() {
        @Override
        public SignParams createFromParcel(Parcel source) {
            return new SignParams(source);
        }

        @Override
        public SignParams[] newArray(int size) {
            return new SignParams[size];
        }
    };
}
