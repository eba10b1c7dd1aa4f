/*
 * Represents an oil card with an id, card number, integer card type and usage type, parceled in
 * field order. Two helpers derive text from oilCardType: getOilCardTypeName gives a Chinese
 * display name and getOilCardTypeString gives a short code, both keyed by the same values.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OilCard implements Parcelable {
  private String id;
  private String oilCardNum;
  private int oilCardType;
  private String usedType;

  /**
   * Only types 1 and 2 are recognized: 1 gives "中石化" and 2 gives "中石油". Any other value, including
   * the default 0, yields an empty string.
   */
  public String getOilCardTypeName() {
    String str = "";
    if (oilCardType == 1) {
      str = "中石化";
    } else if (oilCardType == 2) {
      str = "中石油";
    }
    return str;
  }

  /**
   * Uses the same branches as getOilCardTypeName: 1 returns "ZSH", 2 returns "ZSY" and anything
   * else returns an empty string. The two methods stay in step only if both are edited together.
   */
  public String getOilCardTypeString() {
    String str = "";
    if (oilCardType == 1) {
      str = "ZSH";
    } else if (oilCardType == 2) {
      str = "ZSY";
    }
    return str;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getOilCardNum() {
    return oilCardNum;
  }

  public void setOilCardNum(String oilCardNum) {
    this.oilCardNum = oilCardNum;
  }

  public int getOilCardType() {
    return oilCardType;
  }

  public void setOilCardType(int oilCardType) {
    this.oilCardType = oilCardType;
  }

  public String getUsedType() {
    return usedType;
  }

  public void setUsedType(String usedType) {
    this.usedType = usedType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.oilCardNum);
    dest.writeInt(this.oilCardType);
    dest.writeString(this.usedType);
  }

  public OilCard() {
  }

  protected OilCard(Parcel in) {
    this.id = in.readString();
    this.oilCardNum = in.readString();
    this.oilCardType = in.readInt();
    this.usedType = in.readString();
  }

  public static final Creator<OilCard> CREATOR = new Creator<OilCard>() {
    @Override
    public OilCard createFromParcel(Parcel source) {
      return new OilCard(source);
    }

    @Override
    public OilCard[] newArray(int size) {
      return new OilCard[size];
    }
  };
}
