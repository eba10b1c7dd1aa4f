/*
 * Parcelable pair of an orderId string and an int status code. getStatusString turns the status
 * into a display label.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrivingCreateOrderResult implements Parcelable {
    private String orderId;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Codes 0 to 5 map to 待付款, 办理中, 办理成功, 办理失败, 订单关闭 and 已支付. Any other code is returned as its
     * decimal text, so 7 gives "7" and -1 gives "-1".
     */
    public String getStatusString() {
        switch (status){
            case 0: return "待付款";
            case 1: return "办理中";
            case 2: return "办理成功";
            case 3: return "办理失败";
            case 4: return "订单关闭";
            case 5: return "已支付";
            default: return "" + status;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeInt(this.status);
    }

    public DrivingCreateOrderResult() {
    }

    protected DrivingCreateOrderResult(Parcel in) {
        this.orderId = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<DrivingCreateOrderResult> CREATOR = new Parcelable.Creator<DrivingCreateOrderResult>() {
        @Override
        public DrivingCreateOrderResult createFromParcel(Parcel source) {
            return new DrivingCreateOrderResult(source);
        }

        @Override
        public DrivingCreateOrderResult[] newArray(int size) {
            return new DrivingCreateOrderResult[size];
        }
    };
}
