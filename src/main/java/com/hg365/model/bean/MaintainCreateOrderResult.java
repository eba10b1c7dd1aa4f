/*
 * Carries the result of creating an order, namely its id and whether it is paid in cash, and
 * passes both through a Parcel in a fixed order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintainCreateOrderResult implements Parcelable {
    String orderId;
    boolean cashPay;

    public boolean isCashPay() {
        return cashPay;
    }

    public void setCashPay(boolean cashPay) {
        this.cashPay = cashPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cashPay is stored as a single byte, 1 for true and 0 for false, and is written before
        // orderId.
        dest.writeByte(this.cashPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderId);
    }

    public MaintainCreateOrderResult() {
    }

    protected MaintainCreateOrderResult(Parcel in) {
        // Any nonzero byte reads as true; this line must stay ahead of readString to match the
        // write order.
        this.cashPay = in.readByte() != 0;
        this.orderId = in.readString();
    }

    public static final Creator<MaintainCreateOrderResult> CREATOR = new Creator<MaintainCreateOrderResult>() {
        @Override
        public MaintainCreateOrderResult createFromParcel(Parcel source) {
            return new MaintainCreateOrderResult(source);
        }

        @Override
        public MaintainCreateOrderResult[] newArray(int size) {
            return new MaintainCreateOrderResult[size];
        }
    };
}
