/*
 * Holds one booking order for a check service at a store: the amount, distance, store and contact
 * details, booking date and time slot, and an integer status, parceled so it can pass between
 * Android components. getStatusString turns the status code into a Chinese label and falls back to
 * the raw number for codes it doesn't list. Fields are written and read in one fixed order with
 * status last, even though it is declared first.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityCheckOrderResult implements Parcelable {

    /**
     * Package-private rather than private, so classes in the same package can read or set it
     * without the accessors. The listed codes skip 4.
     */
    int status; //状态 0待支付 1：已预约  2：预约完成  3：已到店  5：已完成  6：已取消    -3:已退款   -2:订单关闭 -1:预约中

    /**
     * Maps each listed code to its label through a switch that breaks after every case, so no case
     * falls into the next one. Codes outside the list, such as 4 or 7, reach default and return
     * the number itself as text, so status 4 yields "4" rather than an empty string. The starting
     * "" is always overwritten by one of the branches.
     */
    public String getStatusString( ) {
        String statusStr= "";
        switch (status){
            case 0:
                statusStr="待支付";
                break;
            case  1:
                statusStr="已预约";
                break;
            case  2:
                statusStr="预约完成";
                break;
            case  3:
                statusStr="已到店";
                break;
            case  5:
                statusStr="已完成";
                break;
            case  6:
                statusStr="已取消";
                break;
            case  -3:
                statusStr="已退款";
                break;
            case  -2:
                statusStr="订单关闭";
                break;
            case  -1:
                statusStr="预约中";
                break;
            default:
                statusStr=""+status;
        }
        return statusStr;
    }
    private String orderAmmount; // 订单金额
    private String distance ; // 距离
    private String orderId; // 业务id
    private String mobile ; // 业务联系方式
    private String businessHours; //业务营业时间
    private String wxPayNotifyUrl ; // 微信支付回调地址
    private String discount; // 折扣
    private String serviceProject ; // 业务项目
    private String serviceName ; // 服务名
    private String carOwer ; // 车主
    private String createTime;// 创建时间
    private String storeAddress ; // 网点地址
    private String contactNumber ;// 网点联系方式
    private String timeInterval ;
    private String storeName ; // 网点名称
    private String bookingDateStr ; // 预约时间如：2017-02-23


    public String getOrderAmmount() {
        return orderAmmount;
    }

    public void setOrderAmmount(String orderAmmount) {
        this.orderAmmount = orderAmmount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getWxPayNotifyUrl() {
        return wxPayNotifyUrl;
    }

    public void setWxPayNotifyUrl(String wxPayNotifyUrl) {
        this.wxPayNotifyUrl = wxPayNotifyUrl;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getServiceProject() {
        return serviceProject;
    }

    public void setServiceProject(String serviceProject) {
        this.serviceProject = serviceProject;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCarOwer() {
        return carOwer;
    }

    public void setCarOwer(String carOwer) {
        this.carOwer = carOwer;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBookingDateStr() {
        return bookingDateStr;
    }

    public void setBookingDateStr(String bookingDateStr) {
        this.bookingDateStr = bookingDateStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen strings in declaration order and then status as an int. The Parcel
     * constructor must read the same sequence, so a new field belongs in both places at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderAmmount);
        dest.writeString(this.distance);
        dest.writeString(this.orderId);
        dest.writeString(this.mobile);
        dest.writeString(this.businessHours);
        dest.writeString(this.wxPayNotifyUrl);
        dest.writeString(this.discount);
        dest.writeString(this.serviceProject);
        dest.writeString(this.serviceName);
        dest.writeString(this.carOwer);
        dest.writeString(this.createTime);
        dest.writeString(this.storeAddress);
        dest.writeString(this.contactNumber);
        dest.writeString(this.timeInterval);
        dest.writeString(this.storeName);
        dest.writeString(this.bookingDateStr);
        dest.writeInt(this.status);
    }

    /**
     * Empty constructor. Because status starts at 0, getStatusString reports the label for code 0
     * until a real status is set.
     */
    public SecurityCheckOrderResult() {
    }

    /**
     * Reads back the sixteen strings and then the int, in the order writeToParcel used. Reading
     * status first, where it is declared, would misalign every value that follows.
     */
    protected SecurityCheckOrderResult(Parcel in) {
        this.orderAmmount = in.readString();
        this.distance = in.readString();
        this.orderId = in.readString();
        this.mobile = in.readString();
        this.businessHours = in.readString();
        this.wxPayNotifyUrl = in.readString();
        this.discount = in.readString();
        this.serviceProject = in.readString();
        this.serviceName = in.readString();
        this.carOwer = in.readString();
        this.createTime = in.readString();
        this.storeAddress = in.readString();
        this.contactNumber = in.readString();
        this.timeInterval = in.readString();
        this.storeName = in.readString();
        this.bookingDateStr = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up this field by name when unparceling. It delegates to the Parcel
     * constructor, and newArray gives an array of nulls.
     */
    public static final Parcelable.Creator<SecurityCheckOrderResult> CREATOR = new Parcelable.Creator<SecurityCheckOrderResult>() {
        @Override
        public SecurityCheckOrderResult createFromParcel(Parcel source) {
            return new SecurityCheckOrderResult(source);
        }

        @Override
        public SecurityCheckOrderResult[] newArray(int size) {
            return new SecurityCheckOrderResult[size];
        }
    };
}
