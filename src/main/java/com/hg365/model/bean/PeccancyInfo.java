/*
 * Gathers peccancy data for one carId: a pre-check result object, the car id and number, and three
 * lists of ProcessPeccancys kept as can-process, cannot-process and processed. writeToParcel
 * writes the pre-check result, then the two strings, then the three lists in that order. The
 * Parcel constructor rebuilds each list through ProcessPeccancys.CREATOR in the same order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PeccancyInfo implements Parcelable {
    private PeccancyPreCheckResult peccancyPreCheckResult;
    private String carId;
    private String carNumer;
    /**
     * The getters and setters hand out and store the list references themselves, with no copying.
     */
    private List<ProcessPeccancys> canProcessPeccancys;
    private List<ProcessPeccancys> canNotProcessPeccancys;
    private List<ProcessPeccancys> processedPeccancys;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarNumer() {
        return carNumer;
    }

    public void setCarNumer(String carNumer) {
        this.carNumer = carNumer;
    }

    public List<ProcessPeccancys> getCanProcessPeccancys() {
        return canProcessPeccancys;
    }

    public void setCanProcessPeccancys(List<ProcessPeccancys> canProcessPeccancys) {
        this.canProcessPeccancys = canProcessPeccancys;
    }

    public List<ProcessPeccancys> getCanNotProcessPeccancys() {
        return canNotProcessPeccancys;
    }

    public void setCanNotProcessPeccancys(List<ProcessPeccancys> canNotProcessPeccancys) {
        this.canNotProcessPeccancys = canNotProcessPeccancys;
    }

    public List<ProcessPeccancys> getProcessedPeccancys() {
        return processedPeccancys;
    }

    public void setProcessedPeccancys(List<ProcessPeccancys> processedPeccancys) {
        this.processedPeccancys = processedPeccancys;
    }

    public PeccancyPreCheckResult getPeccancyPreCheckResult() {
        return peccancyPreCheckResult;
    }

    public void setPeccancyPreCheckResult(PeccancyPreCheckResult peccancyPreCheckResult) {
        this.peccancyPreCheckResult = peccancyPreCheckResult;
    }

    public PeccancyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null pre-check result is parceled as a null marker, and readParcelable then returns
        // null.
        dest.writeParcelable(this.peccancyPreCheckResult, flags);
        dest.writeString(this.carId);
        dest.writeString(this.carNumer);
        // Three lists of the same element type are written back to back, and the reader tells them
        // apart only by position, so this order must match the constructor.
        dest.writeTypedList(this.canProcessPeccancys);
        dest.writeTypedList(this.canNotProcessPeccancys);
        dest.writeTypedList(this.processedPeccancys);
    }

    protected PeccancyInfo(Parcel in) {
        // PeccancyPreCheckResult's class loader lets the Parcel create that nested type.
        this.peccancyPreCheckResult = in.readParcelable(PeccancyPreCheckResult.class.getClassLoader());
        this.carId = in.readString();
        this.carNumer = in.readString();
        // Each call consumes the next typed list in the parcel and returns null when a null list
        // was written, so any of the three can come back null.
        this.canProcessPeccancys = in.createTypedArrayList(ProcessPeccancys.CREATOR);
        this.canNotProcessPeccancys = in.createTypedArrayList(ProcessPeccancys.CREATOR);
        this.processedPeccancys = in.createTypedArrayList(ProcessPeccancys.CREATOR);
    }

    public static final Creator<PeccancyInfo> CREATOR = new Creator<PeccancyInfo>() {
        @Override
        public PeccancyInfo createFromParcel(Parcel source) {
            return new PeccancyInfo(source);
        }

        @Override
        public PeccancyInfo[] newArray(int size) {
            return new PeccancyInfo[size];
        }
    };
}
