/*
 * Holds nine values for a peccancy order, six boolean flags and three ints, each with a plain
 * getter and setter. Instances travel between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Nothing here checks or derives a value: callers
 * fill the object through the setters and read it back through the accessors.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PeccancyOrderCheckResult implements Parcelable{
    private boolean drivingLicenseImageSide;
    private boolean drivingLicenseImageFace;
    private boolean idCardImageFace;
    private boolean driverLicenseImageFace;
    /**
     * These three license values are ints, unlike the String fields of the same names in
     * PeccancyOrderDetail, so they are parceled with writeInt rather than writeString.
     */
    private int driverLicenseCoreNumber;
    private int driverLicenseFileNumber;
    private int driverLicenseNumber;
    private boolean driverLicenseName;
    private boolean driverLicensePhone;

    public boolean isDrivingLicenseImageSide() {
        return drivingLicenseImageSide;
    }

    public void setDrivingLicenseImageSide(boolean drivingLicenseImageSide) {
        this.drivingLicenseImageSide = drivingLicenseImageSide;
    }

    public boolean isDrivingLicenseImageFace() {
        return drivingLicenseImageFace;
    }

    public void setDrivingLicenseImageFace(boolean drivingLicenseImageFace) {
        this.drivingLicenseImageFace = drivingLicenseImageFace;
    }

    public boolean isIdCardImageFace() {
        return idCardImageFace;
    }

    public void setIdCardImageFace(boolean idCardImageFace) {
        this.idCardImageFace = idCardImageFace;
    }

    public boolean isDriverLicenseImageFace() {
        return driverLicenseImageFace;
    }

    public void setDriverLicenseImageFace(boolean driverLicenseImageFace) {
        this.driverLicenseImageFace = driverLicenseImageFace;
    }

    public int getDriverLicenseCoreNumber() {
        return driverLicenseCoreNumber;
    }

    public void setDriverLicenseCoreNumber(int driverLicenseCoreNumber) {
        this.driverLicenseCoreNumber = driverLicenseCoreNumber;
    }

    public int getDriverLicenseFileNumber() {
        return driverLicenseFileNumber;
    }

    public void setDriverLicenseFileNumber(int driverLicenseFileNumber) {
        this.driverLicenseFileNumber = driverLicenseFileNumber;
    }

    public int getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(int driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public boolean isDriverLicenseName() {
        return driverLicenseName;
    }

    public void setDriverLicenseName(boolean driverLicenseName) {
        this.driverLicenseName = driverLicenseName;
    }

    public boolean isDriverLicensePhone() {
        return driverLicensePhone;
    }

    public void setDriverLicensePhone(boolean driverLicensePhone) {
        this.driverLicensePhone = driverLicensePhone;
    }

    /**
     * Needed alongside the Parcel constructor, since declaring that one removes Java's implicit
     * default; a new instance starts with every flag false and every number 0.
     */
    public PeccancyOrderCheckResult() {
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is four flag bytes, three ints, then two more flag bytes, and each boolean is
        // stored as byte 1 for true and 0 for false. The order and width must match the reads in
        // the Parcel constructor exactly, or every later field shifts and decodes wrongly.
        dest.writeByte(this.drivingLicenseImageSide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.drivingLicenseImageFace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.idCardImageFace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.driverLicenseImageFace ? (byte) 1 : (byte) 0);
        dest.writeInt(this.driverLicenseCoreNumber);
        dest.writeInt(this.driverLicenseFileNumber);
        dest.writeInt(this.driverLicenseNumber);
        dest.writeByte(this.driverLicenseName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.driverLicensePhone ? (byte) 1 : (byte) 0);
    }

    protected PeccancyOrderCheckResult(Parcel in) {
        // Reads follow the write order field by field; any nonzero byte counts as true, so a
        // stored 1 becomes true and 0 becomes false.
        this.drivingLicenseImageSide = in.readByte() != 0;
        this.drivingLicenseImageFace = in.readByte() != 0;
        this.idCardImageFace = in.readByte() != 0;
        this.driverLicenseImageFace = in.readByte() != 0;
        this.driverLicenseCoreNumber = in.readInt();
        this.driverLicenseFileNumber = in.readInt();
        this.driverLicenseNumber = in.readInt();
        this.driverLicenseName = in.readByte() != 0;
        this.driverLicensePhone = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<PeccancyOrderCheckResult> CREATOR = new Creator<PeccancyOrderCheckResult>() {
        @Override
        public PeccancyOrderCheckResult createFromParcel(Parcel source) {
            return new PeccancyOrderCheckResult(source);
        }

        @Override
        public PeccancyOrderCheckResult[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new PeccancyOrderCheckResult[size];
        }
    };
}
