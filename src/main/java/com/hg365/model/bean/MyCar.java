/*
 * Holds one of the user's cars: its id, plate, brand and model each as an id plus a name, VIN,
 * engine number, registration date as text, the two driving-licence image references and the
 * usedType marker. It travels between Android components as a Parcelable, written and read as
 * eleven strings and then one int in the same order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的车辆. usedType 1 marks the default car.
 */
public class MyCar implements Parcelable {
    private String id;
    private String carNumber;
    private String brandId;
    private String brandName;
    private String modelId;
    private String modelName;
    private String vin;
    private String engine;
    /**
     * Kept as the text received; nothing here parses it as a date.
     */
    private String carRegDateStr;
    /**
     * Face and side hold the licence's two images as strings; this class neither loads nor checks
     * them.
     */
    private String drivingLicenseImageFace;
    private String drivingLicenseImageSide;
    /**
     * CarServiceHelper.getDefaultCar reads this through getUsedType and returns the first car in
     * its list whose value is 1.
     */
    private int usedType;

    public String getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVin() {
        return vin;
    }

    public String getEngine() {
        return engine;
    }

    public String getCarRegDateStr() {
        return carRegDateStr;
    }

    public String getDrivingLicenseImageFace() {
        return drivingLicenseImageFace;
    }

    public String getDrivingLicenseImageSide() {
        return drivingLicenseImageSide;
    }

    public int getUsedType() {
        return usedType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor; a new field must be
        // added at the same spot in both, or every later read is misaligned.
        dest.writeString(this.id);
        dest.writeString(this.carNumber);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.modelId);
        dest.writeString(this.modelName);
        dest.writeString(this.vin);
        dest.writeString(this.engine);
        dest.writeString(this.carRegDateStr);
        dest.writeString(this.drivingLicenseImageFace);
        dest.writeString(this.drivingLicenseImageSide);
        dest.writeInt(this.usedType);
    }

    /**
     * A new car has usedType 0, so getDefaultCar skips it until the value is 1.
     */
    public MyCar() {
    }

    protected MyCar(Parcel in) {
        this.id = in.readString();
        this.carNumber = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.modelId = in.readString();
        this.modelName = in.readString();
        this.vin = in.readString();
        this.engine = in.readString();
        this.carRegDateStr = in.readString();
        this.drivingLicenseImageFace = in.readString();
        this.drivingLicenseImageSide = in.readString();
        // usedType is read last, matching its place at the end of writeToParcel.
        this.usedType = in.readInt();
    }

    public static final Creator<MyCar> CREATOR = new Creator<MyCar>() {
        @Override
        public MyCar createFromParcel(Parcel source) {
            return new MyCar(source);
        }

        @Override
        public MyCar[] newArray(int size) {
            return new MyCar[size];
        }
    };
}
