/*
 * Stores one peccancy entry for a car as eleven String fields plus a canProcess flag, each with a
 * plain getter and setter. Parcelable support lets an entry be handed between Android components.
 * writeToParcel writes the strings in declaration order and then the flag as one byte, and the
 * protected Parcel constructor reads them back in that order. Values are stored as given, with no
 * parsing of charges, counts or dates.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProcessPeccancys implements Parcelable{
    private String carNum;
    private String carId;
    private String uniqueCode;
    /**
     * status is a String here, unlike the int status code in PeccancyOrderDetail, so its value is
     * passed on as text with no code-to-label mapping.
     */
    private String status;
    private String location;
    private String occurAt;
    private String reason;
    private String servicCharge;
    private String count;
    private String degree;
    private String lateFine;
    /**
     * The only non-String field; it starts false and is parceled last as byte 1 or 0.
     */
    private boolean canProcess;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOccurAt() {
        return occurAt;
    }

    public void setOccurAt(String occurAt) {
        this.occurAt = occurAt;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getServicCharge() {
        return servicCharge;
    }

    public void setServicCharge(String servicCharge) {
        this.servicCharge = servicCharge;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getLateFine() {
        return lateFine;
    }

    public void setLateFine(String lateFine) {
        this.lateFine = lateFine;
    }

    public boolean isCanProcess() {
        return canProcess;
    }

    public void setCanProcess(boolean canProcess) {
        this.canProcess = canProcess;
    }

    /**
     * All strings start null and canProcess starts false.
     */
    public ProcessPeccancys() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: inserting a field in the middle without doing the same
     * in the Parcel constructor would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carNum);
        dest.writeString(this.carId);
        dest.writeString(this.uniqueCode);
        dest.writeString(this.status);
        dest.writeString(this.location);
        dest.writeString(this.occurAt);
        dest.writeString(this.reason);
        dest.writeString(this.servicCharge);
        dest.writeString(this.count);
        dest.writeString(this.degree);
        dest.writeString(this.lateFine);
        dest.writeByte(this.canProcess ? (byte) 1 : (byte) 0);
    }

    protected ProcessPeccancys(Parcel in) {
        this.carNum = in.readString();
        this.carId = in.readString();
        this.uniqueCode = in.readString();
        this.status = in.readString();
        this.location = in.readString();
        this.occurAt = in.readString();
        this.reason = in.readString();
        this.servicCharge = in.readString();
        this.count = in.readString();
        this.degree = in.readString();
        this.lateFine = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.canProcess = in.readByte() != 0;
    }

    /**
     * Entry point the framework uses for unparceling; newArray returns an array of null slots of
     * the given size.
     */
    public static final Creator<ProcessPeccancys> CREATOR = new Creator<ProcessPeccancys>() {
        @Override
        public ProcessPeccancys createFromParcel(Parcel source) {
            return new ProcessPeccancys(source);
        }

        @Override
        public ProcessPeccancys[] newArray(int size) {
            return new ProcessPeccancys[size];
        }
    };
}
