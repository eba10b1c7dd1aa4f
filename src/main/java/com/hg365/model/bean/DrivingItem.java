/*
 * Describes one driving order: an int status code plus amount, final price, order id, creation
 * time and service name as strings. getStatusString turns the code into a display label. The class
 * round-trips through a Parcel, writing the int first and then the five strings in a fixed order
 * that the Parcel constructor repeats.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrivingItem implements Parcelable {
  private int status;
  private String amount;
  private String finalPrice;
  private String orderId;
  private String createTime;
  private String serviceName;

  /**
   * Maps status codes -3 through 6 to fixed Chinese labels with a switch; for example, status 2
   * yields "已接单". Any other code matches no case, so the initial empty string is returned rather
   * than null.
   */
  public String getStatusString() {
    String statusStr = "";
    switch (status) {
      case -3:
        statusStr = "已退款";
        break;
      case -2:
        statusStr = "订单关闭";
        break;
      case -1:
        statusStr = "预约中";
        break;
      case 0:
        statusStr = "待支付";
        break;
      case 1:
        statusStr = "已预约";
        break;
      case 2:
        statusStr = "已接单";
        break;
      case 3:
        statusStr = "已到达";
        break;
      case 4:
        statusStr = "已出发";
        break;
      case 5:
        statusStr = "已完成";
        break;
      case 6:
        statusStr = "已取消";
        break;
    }
    return statusStr;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.status);
    dest.writeString(this.amount);
    dest.writeString(this.finalPrice);
    dest.writeString(this.orderId);
    dest.writeString(this.createTime);
    dest.writeString(this.serviceName);
  }

  public DrivingItem() {
  }

  /**
   * The field order here must match writeToParcel one for one; reading a string where the int was
   * written would misalign every later field.
   */
  protected DrivingItem(Parcel in) {
    this.status = in.readInt();
    this.amount = in.readString();
    this.finalPrice = in.readString();
    this.orderId = in.readString();
    this.createTime = in.readString();
    this.serviceName = in.readString();
  }

  /**
   * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
   * nulls.
   */
  public static final Creator<DrivingItem> CREATOR = new Creator<DrivingItem>() {
    @Override
    public DrivingItem createFromParcel(Parcel source) {
      return new DrivingItem(source);
    }

    @Override
    public DrivingItem[] newArray(int size) {
      return new DrivingItem[size];
    }
  };

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getFinalPrice() {
    return finalPrice;
  }

  public void setFinalPrice(String finalPrice) {
    this.finalPrice = finalPrice;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }
}
