/*
 * Parcelable record of five strings: customerName, customerMobile, policyNum, carNum and frameNum.
 * They are set through setters or rebuilt from a Parcel via CREATOR.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BdInfo implements Parcelable {

    private String customerName;
    private String customerMobile;
    private String policyNum;
    private String carNum;
    private String frameNum;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getFrameNum() {
        return frameNum;
    }

    public void setFrameNum(String frameNum) {
        this.frameNum = frameNum;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.customerName);
        dest.writeString(this.customerMobile);
        dest.writeString(this.policyNum);
        dest.writeString(this.carNum);
        dest.writeString(this.frameNum);
	}

	public BdInfo() {
	}

	/**
	 * A null written by writeString comes back as null, so unset fields survive the round trip.
	 */
	protected BdInfo(Parcel in) {
		this.customerName = in.readString();
        this.customerMobile = in.readString();
        this.policyNum = in.readString();
        this.carNum = in.readString();
        this.frameNum = in.readString();
	}

	/**
	 * Parcel calls createFromParcel for each instance and newArray to size arrays when reading
	 * BdInfo collections.
	 */
	public static final Parcelable.Creator<BdInfo> CREATOR = new Parcelable.Creator<BdInfo>() {
		@Override
		public BdInfo createFromParcel(Parcel source) {
			return new BdInfo(source);
		}

		@Override
		public BdInfo[] newArray(int size) {
			return new BdInfo[size];
		}
	};
}
