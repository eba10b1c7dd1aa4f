/*
 * Holds an oil card item with an id, name, market price, expiry date and int status, and parcels
 * the four strings first and the status last. getStatustring converts the status into a display
 * label.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OilCardCreateOrder implements Parcelable {

  private String id;
  private String name;
  private String marketPrice;
  private String expiryDate;
  /**
   * Defaults to 0, so an unset status maps to the first case of getStatustring.
   */
  private int status;

  /**
   * Returns directly from each case for codes 0 through 5; for example, status 3 returns "已过期".
   * Negative or larger codes fall to default and give an empty string.
   */
  public String getStatustring() {
    switch (status) {
      case 0:
        return "可使用";
      case 1:
        return "已冻结";
      case 2:
        return "已作废";
      case 3:
        return "已过期";
      case 4:
        return "已使用";
      case 5:
        return "已回收";
      default:
        return "";
    }
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.marketPrice);
    dest.writeString(this.expiryDate);
    dest.writeInt(this.status);
  }

  public OilCardCreateOrder() {
  }

  /**
   * status is read last because writeToParcel writes it after expiryDate; moving either line alone
   * would put an int into a string slot.
   */
  protected OilCardCreateOrder(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.marketPrice = in.readString();
    this.expiryDate = in.readString();
    this.status = in.readInt();
  }

  public static final Creator<OilCardCreateOrder> CREATOR = new Creator<OilCardCreateOrder>() {
    @Override
    public OilCardCreateOrder createFromParcel(Parcel source) {
      return new OilCardCreateOrder(source);
    }

    @Override
    public OilCardCreateOrder[] newArray(int size) {
      return new OilCardCreateOrder[size];
    }
  };
}
