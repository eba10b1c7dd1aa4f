/*
 * Parcelable bean for a store order: seventeen string fields and an int status, read through
 * getters, with getStatusString mapping status to a label. writeToParcel writes the strings and
 * then the status, and the Parcel constructor reads them back in that same order, so the two lists
 * must change together. Subclasses such as SecurityCheckOrder reuse the Parcel constructor.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店订单 (洗车, 美容, 安全检测): the fields the three share. status: 0 待支付, 1 已预约, 2 预约完成, 3 已到店, 5 已完成, 6 已取消, -1 预约中, -2 订单关闭, -3 已退款.
 */
public class StoreOrder implements Parcelable {
    private String orderId;
    private String storeName;
    private String storeAddress;
    private String businessHours;
    /**
     * Latitude and longitude are kept as strings, so any numeric use needs parsing outside this
     * class.
     */
    private String lat;
    private String lng;
    private String contactNumber;
    private String carOwer;
    private String mobile;
    private String serviceName;
    private String serviceProject;
    private String orderAmmount;
    private String discount;
    private String createTime;
    private String bookingDateStr;
    private String timeInterval;
    private String verifiyCode;
    /**
     * Defaults to 0 when never assigned, which getStatusString reports as 待支付.
     */
    private int status;

    /**
     * Any code not listed returns the empty string; for example -2 gives 订单关闭, while 4 gives "".
     */
    public String getStatusString() {
        switch (status) {
            case 0:
                return "待支付";
            case 1:
                return "已预约";
            case 2:
                return "预约完成";
            case 3:
                return "已到店";
            case 5:
                return "已完成";
            case 6:
                return "已取消";
            case -1:
                return "预约中";
            case -2:
                return "订单关闭";
            case -3:
                return "已退款";
        }
        return "";
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCarOwer() {
        return carOwer;
    }

    public String getMobile() {
        return mobile;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceProject() {
        return serviceProject;
    }

    public String getOrderAmmount() {
        return orderAmmount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBookingDateStr() {
        return bookingDateStr;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public String getVerifiyCode() {
        return verifiyCode;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in StoreOrder(Parcel). Inserting or reordering
        // one line shifts every later field on read. Null strings round-trip as null.
        dest.writeString(this.orderId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeAddress);
        dest.writeString(this.businessHours);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.contactNumber);
        dest.writeString(this.carOwer);
        dest.writeString(this.mobile);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceProject);
        dest.writeString(this.orderAmmount);
        dest.writeString(this.discount);
        dest.writeString(this.createTime);
        dest.writeString(this.bookingDateStr);
        dest.writeString(this.timeInterval);
        dest.writeString(this.verifiyCode);
        // Written last with writeInt, so it must stay the final readInt in the Parcel constructor.
        dest.writeInt(this.status);
    }

    /**
     * Leaves every string null and status 0.
     */
    public StoreOrder() {
    }

    /**
     * Protected so subclasses can call it through super(in), as SecurityCheckOrder does.
     */
    protected StoreOrder(Parcel in) {
        this.orderId = in.readString();
        this.storeName = in.readString();
        this.storeAddress = in.readString();
        this.businessHours = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.contactNumber = in.readString();
        this.carOwer = in.readString();
        this.mobile = in.readString();
        this.serviceName = in.readString();
        this.serviceProject = in.readString();
        this.orderAmmount = in.readString();
        this.discount = in.readString();
        this.createTime = in.readString();
        this.bookingDateStr = in.readString();
        this.timeInterval = in.readString();
        this.verifiyCode = in.readString();
        this.status = in.readInt();
    }
}
