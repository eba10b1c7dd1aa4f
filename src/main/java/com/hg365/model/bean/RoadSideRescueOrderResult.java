/*
 * Carries the id and integer orderStatus of a rescue order as a small Parcelable. writeToParcel
 * sends the int and then the string, and the protected constructor reads them back in that same
 * order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoadSideRescueOrderResult implements Parcelable {
    private int orderStatus;
    private String id;



    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Swapping these two writes without also swapping the reads would make readInt consume the
     * string's data and leave both fields wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderStatus);
        dest.writeString(this.id);
    }

    public RoadSideRescueOrderResult() {
    }

    protected RoadSideRescueOrderResult(Parcel in) {
        this.orderStatus = in.readInt();
        this.id = in.readString();
    }

    /**
     * Found by name when unparceling, and delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<RoadSideRescueOrderResult> CREATOR = new Parcelable.Creator<RoadSideRescueOrderResult>() {
        @Override
        public RoadSideRescueOrderResult createFromParcel(Parcel source) {
            return new RoadSideRescueOrderResult(source);
        }

        @Override
        public RoadSideRescueOrderResult[] newArray(int size) {
            return new RoadSideRescueOrderResult[size];
        }
    };
}
