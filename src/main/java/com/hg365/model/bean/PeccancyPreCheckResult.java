/*
 * Holds two int lengths, one for the engine value and one for the VIN, and parcels them as two
 * consecutive ints so they can pass between Android components. The Parcel constructor must read
 * engineLength before vinLength to match writeToParcel; a new instance starts with both at 0.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PeccancyPreCheckResult implements Parcelable{
    private int engineLength;
    private int vinLength;

    public int getEngineLength() {
        return engineLength;
    }

    public void setEngineLength(int engineLength) {
        this.engineLength = engineLength;
    }

    public int getVinLength() {
        return vinLength;
    }

    public void setVinLength(int vinLength) {
        this.vinLength = vinLength;
    }

    public PeccancyPreCheckResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.engineLength);
        dest.writeInt(this.vinLength);
    }

    protected PeccancyPreCheckResult(Parcel in) {
        this.engineLength = in.readInt();
        this.vinLength = in.readInt();
    }

    /**
     * Lets the framework rebuild the object through the protected Parcel constructor.
     */
    public static final Creator<PeccancyPreCheckResult> CREATOR = new Creator<PeccancyPreCheckResult>() {
        @Override
        public PeccancyPreCheckResult createFromParcel(Parcel source) {
            return new PeccancyPreCheckResult(source);
        }

        @Override
        public PeccancyPreCheckResult[] newArray(int size) {
            return new PeccancyPreCheckResult[size];
        }
    };
}
