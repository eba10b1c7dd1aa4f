/*
 * Holds one record with five String fields and an int dataType, each with a getter and setter, and
 * makes it Parcelable so it can pass between Android components. writeToParcel and the protected
 * Parcel constructor share a fixed order in which dataType is the third entry and the only int.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Records implements Parcelable {
    private String content;
    private String mainTainDate;
    /**
     * Stored as an int with no range check; callers decide what its values mean.
     */
    private int dataType;
    private String mileage;
    private String materal;
    private String type;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMainTainDate() {
        return mainTainDate;
    }

    public void setMainTainDate(String mainTainDate) {
        this.mainTainDate = mainTainDate;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMateral() {
        return materal;
    }

    public void setMateral(String materal) {
        this.materal = materal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Needed because the Parcel constructor removes Java's implicit no-argument constructor;
     * strings start null and dataType starts at 0.
     */
    public Records() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.mainTainDate);
        // Written with writeInt, so the read side must use readInt at exactly this third position,
        // or mileage, materal and type would be read from the wrong bytes.
        dest.writeInt(this.dataType);
        dest.writeString(this.mileage);
        dest.writeString(this.materal);
        dest.writeString(this.type);
    }

    protected Records(Parcel in) {
        this.content = in.readString();
        this.mainTainDate = in.readString();
        this.dataType = in.readInt();
        this.mileage = in.readString();
        this.materal = in.readString();
        this.type = in.readString();
    }

    /**
     * Uses the qualified Parcelable.Creator name, the same interface the other classes reach
     * through the inherited Creator name; newArray returns null-filled arrays.
     */
    public static final Parcelable.Creator<Records> CREATOR = new Parcelable.Creator<Records>() {
        @Override
        public Records createFromParcel(Parcel source) {
            return new Records(source);
        }

        @Override
        public Records[] newArray(int size) {
            return new Records[size];
        }
    };
}
