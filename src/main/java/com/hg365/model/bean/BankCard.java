/*
 * Parcelable holder for one bank card record: mobile, name, idCard, cardNum, id, belong, and the
 * int codes lx and preference. Values arrive through setters or are rebuilt from a Parcel by
 * CREATOR. getLxString turns lx into a display label.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {
    private String mobile;
    private String name;
    private String idCard;
    private String cardNum;
    private String id;
    private String belong;
    private int lx;
    private int preference;
    
    
    /**
     * Maps lx to a label: 20 gives 借记卡 (debit card) and 30 gives 信用卡 (credit card). Any other
     * value, including the default 0, gives 未知 (unknown).
     */
    public String getLxString() {
    	if (lx == 20) {
    		return "借记卡";
    	}else if (lx==30) {
			return "信用卡";
		}else {
			return "未知";
		}
        
    }
    
    public String getBelong() {
        return belong;
    }
    public void setBelong(String belong) {
        this.belong = belong;
    }
    public int getLx() {
        return lx;
    }
    public void setLx(int lx) {
        this.lx = lx;
    }
    
    public int getPreference() {
        return preference;
    }
    public void setPreference(int preference) {
        this.preference = preference;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String idcard) {
        this.idCard = idcard;
    }
    public String getCardNum() {
        return cardNum;
    }
    public void setCardNum(String cardnum) {
        this.cardNum = cardnum;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public BankCard() {
        super();
    }
    
    
    

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeString(this.cardNum);
        dest.writeString(this.id);
        dest.writeString(this.belong);
        dest.writeInt(this.lx);
        dest.writeInt(this.preference);
    }

    /**
     * Reads the fields back in writeToParcel's order: mobile, name, idCard, cardNum, id, belong,
     * lx, preference.
     */
    protected BankCard(Parcel in) {
        this.mobile = in.readString();
        this.name = in.readString();
        this.idCard = in.readString();
        this.cardNum = in.readString();
        this.id = in.readString();
        this.belong = in.readString();
        this.lx = in.readInt();
        this.preference = in.readInt();
    }

    /**
     * Parcel uses CREATOR to rebuild single BankCard instances and arrays of them through the
     * protected constructor.
     */
    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            return new BankCard(source);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };
}
