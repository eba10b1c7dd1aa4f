/*
 * Parcelable ticket record with fifteen fields. Two are ints (type and status) and the rest are
 * strings, filled by setters or rebuilt from a Parcel. Dates and the market price are kept as
 * plain strings, so this class does no parsing or validation. A private helper maps the status
 * code to a display label.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车检权益券
 */
public class CarCheckRightsTicket implements Parcelable {

	private String orderId;                     // 订单编号
	private int type;                           //	类型
	private String userId;                      //	所属用户Id
	private String code;
	private String name;                        //	权益券名称
	private String batchNum;                    //	批次号
	private String couponCode;                  //	券码
	private String projectName;                 //	项目名称
	private String serviceName;                 //	服务名称
	private String marketPrice;                 //	市场价
	private String expiryDate;                  //	有效期截止日期
	private String dqsj;                        //	到期时间
	private String validDate;                   //	有效期
	private String mobile;                      //	手机号
	/**
	 * Status code read by getStatusString. It defaults to 0, so a ticket that was never given a
	 * status reads as 可使用.
	 */
	private int status;

	/**
	 * Maps status 0 to 5 to 可使用, 已冻结, 已作废, 已过期, 已使用 and 已回收. Any other code, such as 6 or -1,
	 * falls out of the switch and returns 未知.
	 */
	private String getStatusString(){
		switch (status){
			case 0: return "可使用";
			case 1: return "已冻结";
			case 2: return "已作废";
			case 3: return "已过期";
			case 4: return "已使用";
			case 5: return "已回收";
		}
		return "未知";
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBatchNum() {
		return batchNum;
	}

	public void setBatchNum(String batchNum) {
		this.batchNum = batchNum;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getDqsj() {
		return dqsj;
	}

	public void setDqsj(String dqsj) {
		this.dqsj = dqsj;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		dest.writeInt(this.type);
		dest.writeString(this.userId);
		dest.writeString(this.code);
		dest.writeString(this.name);
		dest.writeString(this.batchNum);
		dest.writeString(this.couponCode);
		dest.writeString(this.projectName);
		dest.writeString(this.serviceName);
		dest.writeString(this.marketPrice);
		dest.writeString(this.expiryDate);
		dest.writeString(this.dqsj);
		dest.writeString(this.validDate);
		dest.writeString(this.mobile);
		dest.writeInt(this.status);
	}

	public CarCheckRightsTicket() {
	}

	/**
	 * Must mirror writeToParcel exactly; a new field has to be added at the same position on both
	 * sides.
	 */
	protected CarCheckRightsTicket(Parcel in) {
		this.orderId = in.readString();
		this.type = in.readInt();
		this.userId = in.readString();
		this.code = in.readString();
		this.name = in.readString();
		this.batchNum = in.readString();
		this.couponCode = in.readString();
		this.projectName = in.readString();
		this.serviceName = in.readString();
		this.marketPrice = in.readString();
		this.expiryDate = in.readString();
		this.dqsj = in.readString();
		this.validDate = in.readString();
		this.mobile = in.readString();
		this.status = in.readInt();
	}

	/**
	 * Parcel uses CREATOR to recreate tickets and ticket arrays through the protected constructor.
	 */
	public static final Parcelable.Creator<CarCheckRightsTicket> CREATOR = new Parcelable.Creator<CarCheckRightsTicket>() {
		@Override
		public CarCheckRightsTicket createFromParcel(Parcel source) {
			return new CarCheckRightsTicket(source);
		}

		@Override
		public CarCheckRightsTicket[] newArray(int size) {
			return new CarCheckRightsTicket[size];
		}
	};
}
