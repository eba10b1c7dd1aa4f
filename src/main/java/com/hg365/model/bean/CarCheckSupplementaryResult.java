/*
 * Parcelable wrapper around a single id string, which is the only value written to and read from
 * the Parcel.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarCheckSupplementaryResult implements Parcelable {
	private String id;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
    }

    public CarCheckSupplementaryResult() {
    }

    protected CarCheckSupplementaryResult(Parcel in) {
    	this.id = in.readString();
    }

    /**
     * CREATOR rebuilds instances and arrays for Parcel through the protected constructor.
     */
    public static final Creator<CarCheckSupplementaryResult> CREATOR = new Creator<CarCheckSupplementaryResult>() {
        @Override
        public CarCheckSupplementaryResult createFromParcel(Parcel source) {
            return new CarCheckSupplementaryResult(source);
        }

        @Override
        public CarCheckSupplementaryResult[] newArray(int size) {
            return new CarCheckSupplementaryResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
