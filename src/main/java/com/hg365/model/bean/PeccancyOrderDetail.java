/*
 * Carries the details of one peccancy order as mostly String fields plus an int status, with
 * getters, setters and Parcelable support so the object can pass between Android components.
 * getStatusString turns the numeric status into a Chinese display label for codes 0 through 5 and
 * falls back to the number's decimal text otherwise. writeToParcel and the protected Parcel
 * constructor list all 27 fields in the same order with matching write and read types, and CREATOR
 * connects that constructor to the framework. Amounts, counts and dates stay as the strings they
 * were given.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PeccancyOrderDetail implements Parcelable {
    /**
     * Fields carry no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String id;
    String amount;
    /**
     * The only non-String field; getStatus and getStatusString both read it, and it is parceled
     * with writeInt.
     */
    int status;
    /**
     * The total fields and the per-item fields from location through discount are all raw strings,
     * so any arithmetic or formatting on them is left to the caller.
     */
    String totalCount;
    String totalDegree;
    String totalServicCharge;
    String totalLateFine;
    String carNumber;
    String vin;
    String engine;
    String contactUser;
    String contactTel;
    String driverLicenseFileNumber;
    String driverLicenseNumber;
    String driverLicenseCoreNumber;
    /**
     * The image fields hold strings here, while PeccancyOrderCheckResult keeps booleans under the
     * same names.
     */
    String drivingLicenseImageFace;
    String drivingLicenseImageSide;
    String driverLicenseImageFace;
    String idCardImageFace;
    String createTime;
    String location;
    String occurAt;
    String reason;
    String servicCharge;
    String count;
    String degree;
    String discount;

    /**
     * Maps each known status code from 0 through 5 to its fixed label; every case returns, so no
     * case falls through into the next.
     */
    public String getStatusString(){
        switch (status){
            case 0:
                return "待付款";
            case 1:
                return "办理中";
            case 2:
                return "办理成功";
            case 3:
                return "办理失败";
            case 4:
                return "订单关闭";
            case 5:
                return "已支付";
        }
        // Any other code, including negatives, comes back as its decimal text: status 7 yields "7"
        // and -1 yields "-1", never an empty or null label.
        return ""+status;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalDegree() {
        return totalDegree;
    }

    public void setTotalDegree(String totalDegree) {
        this.totalDegree = totalDegree;
    }

    public String getTotalServicCharge() {
        return totalServicCharge;
    }

    public void setTotalServicCharge(String totalServicCharge) {
        this.totalServicCharge = totalServicCharge;
    }

    public String getTotalLateFine() {
        return totalLateFine;
    }

    public void setTotalLateFine(String totalLateFine) {
        this.totalLateFine = totalLateFine;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getDriverLicenseFileNumber() {
        return driverLicenseFileNumber;
    }

    public void setDriverLicenseFileNumber(String driverLicenseFileNumber) {
        this.driverLicenseFileNumber = driverLicenseFileNumber;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public String getDriverLicenseCoreNumber() {
        return driverLicenseCoreNumber;
    }

    public void setDriverLicenseCoreNumber(String driverLicenseCoreNumber) {
        this.driverLicenseCoreNumber = driverLicenseCoreNumber;
    }

    public String getDrivingLicenseImageFace() {
        return drivingLicenseImageFace;
    }

    public void setDrivingLicenseImageFace(String drivingLicenseImageFace) {
        this.drivingLicenseImageFace = drivingLicenseImageFace;
    }

    public String getDrivingLicenseImageSide() {
        return drivingLicenseImageSide;
    }

    public void setDrivingLicenseImageSide(String drivingLicenseImageSide) {
        this.drivingLicenseImageSide = drivingLicenseImageSide;
    }

    public String getDriverLicenseImageFace() {
        return driverLicenseImageFace;
    }

    public void setDriverLicenseImageFace(String driverLicenseImageFace) {
        this.driverLicenseImageFace = driverLicenseImageFace;
    }

    public String getIdCardImageFace() {
        return idCardImageFace;
    }

    public void setIdCardImageFace(String idCardImageFace) {
        this.idCardImageFace = idCardImageFace;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Leaves every String field null and status 0, which getStatusString reports with the case 0
     * label.
     */
    public PeccancyOrderDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one entry per field; adding a field means adding a write here and a read at
     * the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.amount);
        // status is the one int in the stream and sits between amount and totalCount; reading it
        // with readString or at another position would misalign every later field.
        dest.writeInt(this.status);
        dest.writeString(this.totalCount);
        dest.writeString(this.totalDegree);
        dest.writeString(this.totalServicCharge);
        dest.writeString(this.totalLateFine);
        dest.writeString(this.carNumber);
        dest.writeString(this.vin);
        dest.writeString(this.engine);
        dest.writeString(this.contactUser);
        dest.writeString(this.contactTel);
        dest.writeString(this.driverLicenseFileNumber);
        dest.writeString(this.driverLicenseNumber);
        dest.writeString(this.driverLicenseCoreNumber);
        dest.writeString(this.drivingLicenseImageFace);
        dest.writeString(this.drivingLicenseImageSide);
        dest.writeString(this.driverLicenseImageFace);
        dest.writeString(this.idCardImageFace);
        dest.writeString(this.createTime);
        dest.writeString(this.location);
        dest.writeString(this.occurAt);
        dest.writeString(this.reason);
        dest.writeString(this.servicCharge);
        dest.writeString(this.count);
        dest.writeString(this.degree);
        dest.writeString(this.discount);
    }

    /**
     * Mirrors writeToParcel line for line; the position of each readString, not the field name,
     * decides which value lands in which field.
     */
    protected PeccancyOrderDetail(Parcel in) {
        this.id = in.readString();
        this.amount = in.readString();
        this.status = in.readInt();
        this.totalCount = in.readString();
        this.totalDegree = in.readString();
        this.totalServicCharge = in.readString();
        this.totalLateFine = in.readString();
        this.carNumber = in.readString();
        this.vin = in.readString();
        this.engine = in.readString();
        this.contactUser = in.readString();
        this.contactTel = in.readString();
        this.driverLicenseFileNumber = in.readString();
        this.driverLicenseNumber = in.readString();
        this.driverLicenseCoreNumber = in.readString();
        this.drivingLicenseImageFace = in.readString();
        this.drivingLicenseImageSide = in.readString();
        this.driverLicenseImageFace = in.readString();
        this.idCardImageFace = in.readString();
        this.createTime = in.readString();
        this.location = in.readString();
        this.occurAt = in.readString();
        this.reason = in.readString();
        this.servicCharge = in.readString();
        this.count = in.readString();
        this.degree = in.readString();
        this.discount = in.readString();
    }

    /**
     * Required by the Parcelable contract. The framework calls createFromParcel to rebuild an
     * order and newArray when unparceling arrays, whose slots start as null.
     */
    public static final Creator<PeccancyOrderDetail> CREATOR = new Creator<PeccancyOrderDetail>() {
        @Override
        public PeccancyOrderDetail createFromParcel(Parcel source) {
            return new PeccancyOrderDetail(source);
        }

        @Override
        public PeccancyOrderDetail[] newArray(int size) {
            return new PeccancyOrderDetail[size];
        }
    };
}
