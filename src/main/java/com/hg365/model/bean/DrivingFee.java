/*
 * Holds a driving fee and an estimated distance as strings so they can be passed between Android
 * components as a Parcelable. writeToParcel writes both strings in field order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrivingFee implements Parcelable {
  private String fee;
  private String estimateDistance;

  public String getFee() {
    return fee;
  }

  public void setFee(String fee) {
    this.fee = fee;
  }

  public String getEstimateDistance() {
    return estimateDistance;
  }

  public void setEstimateDistance(String estimateDistance) {
    this.estimateDistance = estimateDistance;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.fee);
    dest.writeString(this.estimateDistance);
  }

  public DrivingFee() {
  }

  /**
   * The reads must mirror writeToParcel exactly; swapping these two lines would put the distance
   * into fee.
   */
  protected DrivingFee(Parcel in) {
    this.fee = in.readString();
    this.estimateDistance = in.readString();
  }

  public static final Creator<DrivingFee> CREATOR = new Creator<DrivingFee>() {
    @Override
    public DrivingFee createFromParcel(Parcel source) {
      return new DrivingFee(source);
    }

    @Override
    public DrivingFee[] newArray(int size) {
      return new DrivingFee[size];
    }
  };
}
