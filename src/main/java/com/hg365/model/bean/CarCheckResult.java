/*
 * Parcelable result holding two strings, servicePrice and type. servicePrice stays a string, so no
 * numeric parsing happens in this class.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarCheckResult implements Parcelable {
    private String servicePrice;
    private String type;
    
    
    public String getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}

	public CarCheckResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.servicePrice);
        dest.writeString(this.type);
    }

    protected CarCheckResult(Parcel in) {
        this.servicePrice = in.readString();
        this.type = in.readString();
    }

    public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Parcel uses CREATOR to reach the protected Parcel constructor when rebuilding instances or
	 * arrays.
	 */
	public static final Creator<CarCheckResult> CREATOR = new Creator<CarCheckResult>() {
        @Override
        public CarCheckResult createFromParcel(Parcel source) {
            return new CarCheckResult(source);
        }

        @Override
        public CarCheckResult[] newArray(int size) {
            return new CarCheckResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
