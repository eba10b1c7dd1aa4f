/*
 * Holds one coupon or rights ticket record as thirteen string fields and lets it travel between
 * Android components inside a Parcel. Callers fill it through the no-argument constructor and the
 * setters. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads them back in that same order. Every field
 * is a String, so amounts, dates and codes keep whatever text they were given and are never parsed
 * or checked here.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RightsTicketReplacement implements Parcelable {
    private String couponCode; //优惠劵code
    private String itemName; //优惠劵名称
    private String serviceItem;//	服务项
    private String status;//优惠券状态
    private String expireDate;//有效期
    private String eleCode;//电子码
    private String cost; //抵用金额
    private String marketPrice;//原始金额
    private String returnPrice;//退款金额
    private String validDate;//有效期到
    private String batchNo;//批次号
    private String equityName;//权益名称
    private String useCondition;//使用条件


    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getEleCode() {
        return eleCode;
    }

    public void setEleCode(String eleCode) {
        this.eleCode = eleCode;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        this.returnPrice = returnPrice;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getEquityName() {
        return equityName;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }




    /**
     * Returns 0 because no field is a file descriptor that the Parcel would need to flag
     * specially.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor, since each writeString is matched
     * by a readString at the same position. Adding, removing or reordering a field here without
     * the same change there shifts every later value into the wrong field. Null strings are
     * written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponCode);
        dest.writeString(this.itemName);
        dest.writeString(this.serviceItem);
        dest.writeString(this.status);
        dest.writeString(this.expireDate);
        dest.writeString(this.eleCode);
        dest.writeString(this.cost);
        dest.writeString(this.marketPrice);
        dest.writeString(this.returnPrice);
        dest.writeString(this.validDate);
        dest.writeString(this.batchNo);
        dest.writeString(this.equityName);
        dest.writeString(this.useCondition);
    }

    /**
     * Empty constructor for code that builds the record field by field through the setters,
     * leaving every field null until set.
     */
    public RightsTicketReplacement() {
    }

    /**
     * Reads the thirteen strings in exactly the order writeToParcel wrote them. Being protected,
     * it is reached from outside the package and subclasses only through CREATOR.
     */
    protected RightsTicketReplacement(Parcel in) {
        this.couponCode = in.readString();
        this.itemName = in.readString();
        this.serviceItem = in.readString();
        this.status = in.readString();
        this.expireDate = in.readString();
        this.eleCode = in.readString();
        this.cost = in.readString();
        this.marketPrice = in.readString();
        this.returnPrice = in.readString();
        this.validDate = in.readString();
        this.batchNo = in.readString();
        this.equityName = in.readString();
        this.useCondition = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels this type. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<RightsTicketReplacement> CREATOR
            = new Parcelable.Creator<RightsTicketReplacement>() {
        public RightsTicketReplacement createFromParcel(Parcel source) {
            return new RightsTicketReplacement(source);
        }

        public RightsTicketReplacement[] newArray(int size) {
            return new RightsTicketReplacement[size];
        }
    };
}
