/*
 * Holds one fuel-card top-up record, with the card number, amount topped up, amount paid, discount
 * and creation time as strings, plus a card type code and a status code. It turns both codes into
 * labels and is passed between Android components as a Parcelable: six strings followed by two
 * ints in one fixed order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 油卡充值记录. cardType as OilCard has it; status: 0 待支付, 1 充值中, 2 已完成, 3 已取消.
 */
public class OilCardRecord implements Parcelable {
    private String id;
    private String cardNum;
    /**
     * money and payMoney are separate strings; this class derives neither from the other or from
     * discount.
     */
    private String money;
    private String payMoney;
    private String discount;
    private String createTimeStr;
    private int cardType;
    private int status;

    /**
     * Codes 0 to 3 map to the four states; any other code yields an empty label.
     */
    public String getStatusString() {
        switch (status) {
            case 0:
                return "待支付";
            case 1:
                return "充值中";
            case 2:
                return "已完成";
            case 3:
                return "已取消";
        }
        return "";
    }

    /**
     * Only type 1 (中石化) and type 2 (中石油) have labels; 0 or any other value gives an empty string.
     */
    public String getCardTypeString() {
        if (cardType == 1) {
            return "中石化";
        } else if (cardType == 2) {
            return "中石油";
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getMoney() {
        return money;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getCardType() {
        return cardType;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cardNum);
        dest.writeString(this.money);
        dest.writeString(this.payMoney);
        dest.writeString(this.discount);
        dest.writeString(this.createTimeStr);
        dest.writeInt(this.cardType);
        dest.writeInt(this.status);
    }

    public OilCardRecord() {
    }

    protected OilCardRecord(Parcel in) {
        this.id = in.readString();
        this.cardNum = in.readString();
        this.money = in.readString();
        this.payMoney = in.readString();
        this.discount = in.readString();
        this.createTimeStr = in.readString();
        // The two ints are read after all six strings, in the order writeToParcel writes them.
        this.cardType = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<OilCardRecord> CREATOR = new Creator<OilCardRecord>() {
        @Override
        public OilCardRecord createFromParcel(Parcel source) {
            return new OilCardRecord(source);
        }

        @Override
        public OilCardRecord[] newArray(int size) {
            return new OilCardRecord[size];
        }
    };
}
