/*
 * Returns the outcome of placing an oil order as an integer status and an order id, and moves both
 * through a Parcel, the int first and then the id string.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OilOrderResult implements Parcelable {
  private int orderStatus;
  private String orderId;

  public int getOrderStatus() {
    return orderStatus;
  }

  public void setOrderStatus(int orderStatus) {
    this.orderStatus = orderStatus;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.orderStatus);
    dest.writeString(this.orderId);
  }

  public OilOrderResult() {
  }

  /**
   * Must read the int before the string to mirror writeToParcel; this class gives orderStatus no
   * meaning, and it defaults to 0.
   */
  protected OilOrderResult(Parcel in) {
    this.orderStatus = in.readInt();
    this.orderId = in.readString();
  }

  public static final Creator<OilOrderResult> CREATOR = new Creator<OilOrderResult>() {
    @Override
    public OilOrderResult createFromParcel(Parcel source) {
      return new OilOrderResult(source);
    }

    @Override
    public OilOrderResult[] newArray(int size) {
      return new OilOrderResult[size];
    }
  };
}
